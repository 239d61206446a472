/*
 * Withdrawal reply with a success flag, a message stored in the inherited mCmmMsg, four int
 * balance amounts and optional withdrawalItem rows. One constructor gives just the outcome and
 * message, another adds the amounts.
 */
package bn.srv.estm2;

import bn.srv.bnType;
import bn.srv.brData;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class beWithdrawalRes extends brData {
	@Element(required=false)
	public int mTotalAmount;
	@Element(required=false)
	public int mCrAmount;
	@Element(required=false)
	public int mStoreAmount;
	@Element(required=false)
	public int mWthAmount;
	@Element(required=false)
	public boolean mSuc;

	@ElementList(required=false)
	public List<withdrawalItem> mItems;

	public int getTotal() {
		return 0;
	}

	public String[] getTypes() {
		return null;
	}

	public int getAmount(String type) {
		return 0;
	}

	public int getAmountExcept(String[] type) {
		return 0;
	}
	public String[] getCategory() {
		return null;
	}
	public int getUsableAmount() {
		return 0;
	}

	public beWithdrawalRes() {	super(); 	dataType=bnType.EM_WITHDRAWAL;	}
	/**
	 * Leaves every amount at 0 and mItems null, for replies where only the outcome and message
	 * matter.
	 */
	public beWithdrawalRes(boolean suc, String msg) {
		super(); 	dataType=bnType.EM_WITHDRAWAL;
		mSuc = suc;
		mCmmMsg = msg;
	}
	/**
	 * Amount parameters come in credit, store, total, withdrawal order, not in field order.
	 */
	public beWithdrawalRes(boolean suc, String msg, int crAmount, int storeAmount, int totalAmount, int wthAmount) {
		super(); 	dataType=bnType.EM_WITHDRAWAL;
		mSuc = suc;
		mCmmMsg = msg;
		mCrAmount = crAmount;
		mWthAmount = wthAmount;
		mStoreAmount = storeAmount;
		mTotalAmount = totalAmount;
	}

	public void add(withdrawalItem item) {
		// The list is created lazily, so a reply with no rows keeps mItems null.
		if( mItems == null ) mItems = new ArrayList<withdrawalItem>();
		mItems.add(item);
	}


}
