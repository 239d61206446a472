/*
 * Per-store dashboard row with account details and sale totals. add merges another row for the
 * same mStoreSeq: non-empty incoming text replaces current text, positive fee and pay-day values
 * replace current ones, and the three amounts are summed.
 */
package bn.srv.estm2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class dashStoreItem {
	@Element(required=false)
	public String mStoreSeq;
	@Element(required=false)
	public String mStoreName;
	@Element(required=false)
	public String mStoreId;
	@Element(required=false)
	public String mBank;
	@Element(required=false)
	public String mAccnt;
	@Element(required=false)
	public String mAccntName;
	@Element(required=false)
	public String mPayer;
	@Element(required=false)
	public int mMnFee;
	@Element(required=false)
	public String mCntDate;
	@Element(required=false)
	public int mPayDay;
	@Element(required=false)
	public int mPayAmount;
	@Element(required=false)
	public int mSaleAmount;
	@Element(required=false)
	public int mVbSaleAmount;

	public dashStoreItem() {}
	/**
	 * paymentAmount fills mPayAmount and saleAount fills mSaleAmount; the remaining arguments map
	 * to fields by name.
	 */
	public dashStoreItem(String seq, String name, String id,
			String bank, String accnt, String accntName,
			String payer, int mnFee, String cntDate,
			int payDay, int paymentAmount, int saleAount, int vbSaleAmount) {
		mStoreSeq = seq;
		mStoreName = name;
		mStoreId = id;
		mBank = bank;
		mAccnt = accnt;
		mAccntName = accntName;
		mPayer = payer;
		mMnFee = mnFee;
		mCntDate = cntDate;
		mPayDay = payDay;
		mPayAmount = paymentAmount;
		mSaleAmount = saleAount;
		mVbSaleAmount = vbSaleAmount;
	}
	
	public void add(dashStoreItem item) {
		// A null mStoreSeq here never matches, and a row for another store is ignored without
		// error.
		if( mStoreSeq != null && mStoreSeq.equals(item.mStoreSeq) ) {
			this.mStoreName = which(mStoreName, item.mStoreName );
			this.mStoreId = which(mStoreId, item.mStoreId );
			this.mBank = which(mBank, item.mBank );
			this.mAccnt = which(mAccnt, item.mAccnt );
			this.mAccntName = which(mAccntName, item.mAccntName );
			this.mPayer = which(mPayer, item.mPayer );
			this.mCntDate = which(mCntDate, item.mCntDate );
			// A zero or negative incoming value keeps the current one: a current fee of 5 stays 5
			// when the item has 0, and becomes 7 when the item has 7.
			if( item.mMnFee > 0 ) this.mMnFee = item.mMnFee;
			if( item.mPayDay > 0 ) this.mPayDay = item.mPayDay;
			// Amounts accumulate, so 100 plus 50 gives 150; int sums wrap past Integer.MAX_VALUE.
			this.mPayAmount += item.mPayAmount;
			this.mSaleAmount += item.mSaleAmount;
			this.mVbSaleAmount += item.mVbSaleAmount;
		}
	}
	// prefers cmp unless it is null or empty
	private String which(String base, String cmp) {
		if( cmp != null && cmp.length() > 0 ) return cmp;
		return base;
	}
}
