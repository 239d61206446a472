/*
 * Result of an order registration tagged REGORDER; Result and Order are required elements, and the
 * other fields are optional, staying null or 0 when absent.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brRegOrder extends brData {
		
	@Element public boolean Result = false;
	@Element public int Order = 0;
	@Element(required = false) public String Cnt = null;
	@Element(required = false) public String Addr = null;
	@Element(required = false) public int AddrSeq = 0;
	@Element(required = false) public String Reg = null;
	@Element(required = false) public String Msg = null;
	
	public brRegOrder() {
		super();
		dataType = bnType.REGORDER;
	}

	/**
	 * Arguments come as addrSeq, addr, cnt, which is not the field order; addr and cnt are both
	 * Strings, so swapping them still compiles.
	 */
	public brRegOrder(boolean result, int order, int addrSeq, String addr, String cnt, String reg, String msg) {
		super();
		dataType = bnType.REGORDER;
		Result = result;
		Order = order;
		Cnt = cnt;
		Addr = addr;
		AddrSeq = addrSeq;
		Reg = reg;
		Msg = msg;		
	}
}
