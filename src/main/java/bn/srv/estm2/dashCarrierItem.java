/*
 * Per-carrier dashboard counters that can be merged. add folds another item with the same mCrSeq
 * into this one, summing the counters and taking the other item's name and id when they are
 * non-empty. An item with a different mCrSeq is ignored, so callers must match carriers before
 * merging.
 */
package bn.srv.estm2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class dashCarrierItem {
	@Element(required=false)
	public int mCrSeq;
	@Element(required=false)
	public String mCrName;
	@Element(required=false)
	public String mCrId;
	@Element(required=false)
	public int mCount;
	@Element(required=false)
	public int mCancel;
	@Element(required=false)
	public int mComplete;
	@Element(required=false)
	public int mPpayCount;
	@Element(required=false)
	public int mDMly;
	@Element(required=false)
	public int mTrade;
	@Element(required=false)
	public int mVbCount;
	@Element(required=false)
	public int mVbCrFee;
	@Element(required=false)
	public int mVbDMly;
	@Element(required=false)
	public int mVbTrade;
	@Element(required=false)
	public int mPpCrFee;
	@Element(required=false)
	public int mTaxCount;

	public dashCarrierItem() {}
	/**
	 * Parameters run ppayCount, ppCrFee, dMly, which differs from the field order. mTrade,
	 * mVbTrade and mTaxCount are not set here and start at 0.
	 */
	public dashCarrierItem(int crSeq, String crName, String crId, int count, int cancel, int complete, 
			int ppayCount, int ppCrFee, int dMly, int vbCount, int vbCrFee, int vbDMly) {
		mCrSeq = crSeq;
		mCrName = crName;
		mCrId = crId;
		mCount = count;
		mCancel = cancel;
		mComplete = complete;
		mPpayCount = ppayCount;
		mDMly = dMly;
		mVbCount = vbCount;
		mVbCrFee = vbCrFee;
		mVbDMly = vbDMly;
		mPpCrFee = ppCrFee;
	}
	public void add(dashCarrierItem item) {
		// Example: mCount 3 merged with 2 gives 5. mTrade, mVbTrade and mTaxCount are not summed
		// and keep this item's values.
		if( mCrSeq == item.mCrSeq ) {
			mCrName = which(mCrName, item.mCrName );
			mCrId = which( mCrId, item.mCrId );
			mCount += item.mCount;
			mCancel += item.mCancel;
			mComplete += item.mComplete;
			mPpayCount += item.mPpayCount;
			mDMly += item.mDMly;
			mVbCount += item.mVbCount;
			mVbCrFee += item.mVbCrFee;
			mVbDMly += item.mVbDMly;
			mPpCrFee += item.mPpCrFee;
		}
	}
	// prefers cmp unless it is null or empty
	private String which( String base, String cmp ) {
		if( cmp != null && cmp.length() > 0 ) return cmp;
		return base;
	}
}
