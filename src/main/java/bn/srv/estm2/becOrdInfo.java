/*
 * Order summary with an int sequence, the mReg string, the CDATA field mTo, the int mDlPay and
 * three further strings. The constructor trims only mReg.
 */
package bn.srv.estm2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class becOrdInfo {
	@Element(required=false)
	public int mSeq;
	@Element(required=false)
	public String mReg;
	@Element(required=false, data=true)
	public String mTo;
	@Element(required=false)
	public int mDlPay;
	@Element(required=false)
	public String mPayType;
	@Element(required=false)
	public String mDlPayType;
	@Element(required=false)
	public String mState;
	public becOrdInfo() {}
	public becOrdInfo(int seq, String reg, String to, int dlPay, String payType, String dlPayType, String state) {
		mSeq = seq;
		// mReg is cut to 19 characters, like the times in becAssignInfo; null passes through.
		mReg = reg!=null&&reg.length()>19?reg.substring(0, 19):reg;
		mTo = to;
		mDlPay = dlPay;
		mPayType = payType;
		mDlPayType = dlPayType;
		mState = state;
	}
}
