/*
 * Maps one driver as optional XML elements, so any absent number reads 0, a flag false and text
 * null. It is plain data with no methods: the counters and balance come from the server, the rest
 * mirrors the registration form.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One driver. The editable fields match bnGsReg; mRec* count today's completed, card and
 * cancelled orders, mRemain is the balance. Times are minutes of the day.
 */
@Root
public class gsInf {
	/**
	 * The key other rows point at: gsState.mGs and ordInf.CRNO hold this value.
	 */
	@Element(required=false) public int mSeq;
	@Element(required=false) public String mId;
	@Element(required=false) public String mPw;
	@Element(required=false) public String mName;
	@Element(required=false) public String mHp;
	@Element(required=false) public String mMemo;
	@Element(required=false) public String mOfcName;
	@Element(required=false) public boolean mEnable;
	@Element(required=false) public int mRecComp;
	@Element(required=false) public int mRecCard;
	@Element(required=false) public int mRecCncl;
	@Element(required=false) public int mRemain;
	@Element(required=false) public int mCallExp;
	@Element(required=false) public float mCallExpPs;
	@Element(required=false) public int mDayExp;
	@Element(required=false) public float mDayExpPs;
	@Element(required=false) public int mCallDelay;
	@Element(required=false) public int mCallShow;
	@Element(required=false) public int mDayCall;
	@Element(required=false) public int mAsLimit;
	@Element(required=false) public boolean mNoFling;
	@Element(required=false) public boolean mSharable;
	@Element(required=false) public int mShareDayCount;
	/**
	 * Like the other times, minutes from midnight; for example, 540 means 09:00.
	 */
	@Element(required=false) public int mShareStart;
	@Element(required=false) public int mShareEnd;
}
