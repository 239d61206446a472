/*
 * An ADDRPAY message that applies one required pay value to a list of sequence numbers kept as
 * strings.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnAddrPay extends bnData {
	@ElementList(required=false)
	public List<String> mSeq = new ArrayList<String>();
	
	@Element
	public int mPay;
	
	public bnAddrPay() {
		dataType = bnType.ADDRPAY;
	}
	
	public bnAddrPay(int pay) {
		dataType = bnType.ADDRPAY;
		mPay = pay;
	}
	
	/**
	 * Appends the decimal text of seq, so 7 becomes "7"; duplicates are not filtered.
	 */
	public void add(int seq) {
		mSeq.add(String.valueOf(seq));
	}
}
