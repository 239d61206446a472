/*
 * Balance reply carrying four int amounts and an optional list of vbBalanceItem rows, all
 * serialized with Simple XML. The amounts are primitives, so an element absent on read leaves its
 * field at 0.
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
public class beVbBalanceRes extends brData {
	@Element(required=false)
	public int mCrAmount;
	@Element(required=false)
	public int mWthAmount;
	@Element(required=false)
	public int mStoreAmount;
	@Element(required=false)
	public int mTotalAmount;

	@ElementList(required=false)
	public List<vbBalanceItem> mItems;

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

	public beVbBalanceRes() {
		super(); 	dataType=bnType.EM_VBBALANCE; 
	}

	/**
	 * Parameter order is credit, store, total, withdrawal, which is not the field order; swapped
	 * arguments would mix up the amounts without any error.
	 */
	public beVbBalanceRes(int crAmount, int storeAmount, int totalAmount, int wthAmount) {
		super(); 	dataType=bnType.EM_VBBALANCE; 
		mCrAmount = crAmount;
		mWthAmount = wthAmount;
		mStoreAmount = storeAmount;
		mTotalAmount = totalAmount;
	}

	public void add(vbBalanceItem item) {
		// The list is created on the first add, so mItems is null for a reply with no rows.
		if( mItems == null ) mItems = new ArrayList<vbBalanceItem>();
		mItems.add(item);
	}
}
