/*
 * Reply to a store visit address registration under ADDRREG (1015), with the result, address, pay
 * amount, modify flag, sequence and message.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brAddrReg extends brData
{
	@Element
	public boolean mResult;

	@Element(required = false)
	public String mAddr;
	/**
	 * mPay, mModify and mSeq are required elements, so XML that lacks any of them fails to read;
	 * new instances start at 0 and false.
	 */
	@Element
	public int mPay;
	@Element
	public boolean mModify;
	@Element
	public int mSeq;
	@Element(required = false)
	public String mMsg;	// 메시지

	public brAddrReg(boolean result, String mAddr, int mPay, boolean mModify, int mSeq, String mMsg)
	{
	 	dataType = bnType.ADDRREG;
		mResult = result;
		this.mAddr = mAddr;
		this.mPay = mPay;
		this.mModify = mModify;
		this.mSeq = mSeq;
		this.mMsg = mMsg;
	}

	public brAddrReg()
	{
  	dataType = bnType.ADDRREG;
	}
}
