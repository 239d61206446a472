/*
 * Counters identified by mSeq, mId and mName, accumulated through two add overloads. One takes
 * fourteen values as arguments, the other takes them from another item. Neither checks or changes
 * the identifiers, so the caller decides which rows belong together.
 */
package bn.srv.estm2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class gsEstmPpayItem {
	@Element(required=false)
	public int mSeq;
	@Element(required=false)
	public String mId;
	@Element(required=false)
	public String mName;
	@Element(required=false)
	public int mTotal;
	@Element(required=false)
	public int mCancel;
	@Element(required=false)
	public int mPpay;
	@Element(required=false)
	public int mVb;
	@Element(required=false)
	public int mTotalAmount;
	@Element(required=false)
	public int mFee;	
	@Element(required=false)
	public int mDayPay;
	@Element(required=false)
	public int mFeeAdd;
	@Element(required=false)
	public int mCharge;
	@Element(required=false)
	public int mCashOut;
	@Element(required=false)
	public int mCashIn;
	@Element(required=false)
	public int mWithrawal;
	@Element(required=false)
	public int mPpayAmount;
	@Element(required=false)
	public int mVbAmount;

	public gsEstmPpayItem() {}

	/**
	 * Takes the identifiers followed by the same fourteen values, in the same order the first add
	 * overload uses.
	 */
	public gsEstmPpayItem(int seq, String id, String name, 
			int total, int cancel, int ppay, int vb, int totalAmout,
			int fee, int dayPay, int feeAdd, 
			int charge, int cashOut, int cashIn, int withrawal, int ppayAmount, int vbAmount 
			){
		mSeq = seq;
		mId = id;
		mName = name;
		mTotal = total;
		mCancel = cancel;
		mPpay = ppay;
		mVb = vb;
		mTotalAmount = totalAmout;
		mFee = fee;	
		mDayPay = dayPay;
		mFeeAdd = feeAdd;
		mCharge = charge;
		mCashOut = cashOut;
		mCashIn = cashIn;
		mWithrawal = withrawal;
		mPpayAmount = ppayAmount;
		mVbAmount = vbAmount;
	}

	/**
	 * Adds each argument to the matching field: mFee 300 plus fee 120 gives 420. Negative
	 * arguments subtract, and sums past Integer.MAX_VALUE wrap.
	 */
	public void add(int total, int cancel, int ppay, int vb,
			int totalAmout, int fee, int dayPay, int feeAdd,
			int charge, int cashOut, int cashIn, int withrawal,
			int ppayAmount, int vbAmount) {
		mTotal += total;
		mCancel += cancel;
		mPpay += ppay;
		mVb += vb;
		mTotalAmount += totalAmout;		
		mFee += fee;
		mDayPay += dayPay;
		mFeeAdd += feeAdd;
		mCharge += charge;
		mCashOut += cashOut;
		mCashIn += cashIn;
		mWithrawal += withrawal;
		mPpayAmount += ppayAmount;
		mVbAmount += vbAmount;
	}
	/**
	 * Sums every counter of item into this one, leaving item unchanged and ignoring its mSeq, mId
	 * and mName. Passing this object itself doubles each counter.
	 */
	public void add(gsEstmPpayItem item) {
		mTotal += item.mTotal;
		mCancel += item.mCancel;
		mPpay += item.mPpay;
		mVb += item.mVb;
		mTotalAmount += item.mTotalAmount;		
		mFee += item.mFee;
		mDayPay += item.mDayPay;
		mFeeAdd += item.mFeeAdd;
		mCharge += item.mCharge;
		mCashOut += item.mCashOut;
		mCashIn += item.mCashIn;
		mWithrawal += item.mWithrawal;
		mPpayAmount += item.mPpayAmount;
		mVbAmount += item.mVbAmount;
	}
}
