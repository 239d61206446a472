/*
 * An ADDRREG2 message carrying one address, pay and apartment flag applied to a list of sequence
 * numbers.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnAddrReg2 extends bnData {
	@Element(required=false)
	public String mAddr;
	
	@Element(required=false)
	public int mPay;
	
	@Element(required=false)
	public boolean mApart;
	
	/**
	 * Created empty so callers can append without a null check; it has no add helper, unlike the
	 * ADDRPAY message.
	 */
	@ElementList(required=false)
	public List<String> mSeq = new ArrayList<String>();
	
	public bnAddrReg2() {
		dataType = bnType.ADDRREG2;
	}
}
