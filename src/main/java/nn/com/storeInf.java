/*
 * Maps one store as optional XML elements read into public fields, so absent numbers read 0, flags
 * false and text null. Apart from the fields, only isOtherOfc is defined; it separates a store of
 * another office from one of the caller's office by comparing office seqs as text.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One store. The registration fields match bnStoreReg; mRemain is the balance, mOfcSeq the
 * office the store belongs to (null or empty for a store of the login office).
 */
@Root
public class storeInf {
	@Element(required=false) public String mSeq;
	@Element(required=false) public String mOfcSeq;
	@Element(required=false) public String mId;
	@Element(required=false) public String mPw;
	@Element(required=false) public String mName;
	@Element(required=false) public String mTel;
	@Element(required=false) public String mHp;
	@Element(required=false) public String mAddr;
	@Element(required=false) public String mReceipt;
	@Element(required=false) public String mMemo;
	@Element(required=false) public boolean mEnable;
	@Element(required=false) public boolean mNight;
	@Element(required=false) public boolean mCard;
	@Element(required=false) public boolean mPrePay;
	@Element(required=false) public boolean mNoOver;
	@Element(required=false) public boolean mSharable;
	@Element(required=false) public int mRemain;
	@Element(required=false) public String mGpsAddr1;
	@Element(required=false) public String mGpsAddr2;
	/**
	 * Store position, longitude then latitude; both read 0 when unset in the XML.
	 */
	@Element(required=false) public double mLon;
	@Element(required=false) public double mLat;
	@Element(required=false) public int mLimit;      // -1 = unlimited
	@Element(required=false) public int mFixPay;
	@Element(required=false) public int mPayTbl;     // distPayTbl.mSeq
	@Element(required=false) public String mPayTblName;
	/**
	 * Enum element; null when absent, not officeState.none.
	 */
	@Element(required=false) public officeState mDelayState;
	@Element(required=false) public int mDelay;
	@Element(required=false) public int mDayCatch;
	@Element(required=false) public int mGsFee;
	@Element(required=false) public int mAddPay;
	@Element(required=false) public int mShareDayCount;
	@Element(required=false) public int mShareStart;
	@Element(required=false) public int mShareEnd;
	@Element(required=false) public int mSalePay;
	@Element(required=false) public String mPayer;
	@Element(required=false) public int mDayLimit;
	@Element(required=false) public int mDayPay;
	@Element(required=false) public int mOverArea;
	@Element(required=false) public int mOverDist;
	@Element(required=false) public String mHowDist;
	@Element(required=false) public String mFailReg;
	@Element(required=false) public int mFailPay;
	@Element(required=false) public int mMonthPay;
	@Element(required=false) public String mLimitTrans; // "Y" / "N"
	@Element(required=false) public int mLimitStack;
	/**
	 * Nested element; null when the store has no card block, so check it before reading mVan.
	 */
	@Element(required=false) public cardInfo mCardInfo;

	/**
	 * True when the store belongs to an office other than ofcSeq; a store with no office seq is
	 * one of ours.
	 */
	public boolean isOtherOfc(String ofcSeq) {
		// Null and empty both mean no office, so such a store counts as ours; any other text that
		// differs from ofcSeq counts as another office. For example, mOfcSeq "12" gives false
		// against "12" and true against "7", and true against a null ofcSeq, since equals(null) is
		// false.
		return mOfcSeq != null && mOfcSeq.length() > 0 && !mOfcSeq.equals(ofcSeq);
	}
}
