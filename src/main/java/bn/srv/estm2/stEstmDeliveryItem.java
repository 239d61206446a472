/*
 * Holds a store's delivery count and amount from XML, with the store key kept as text; add
 * accumulates another row so several rows become one total per store.
 */
package bn.srv.estm2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Delivery sum of one store (beStoreDeliveryRes, merged by mStoreSeq).
 */
@Root
public class stEstmDeliveryItem {
	@Element(required=false)
	public String mStoreSeq;
	@Element(required=false)
	public String mName;
	@Element(required=false)
	public int mCount;
	@Element(required=false)
	public int mAmount;

	public stEstmDeliveryItem() {}

	/**
	 * Sums the counters of item whatever its key; takes its name only while this one has none.
	 */
	public void add(stEstmDeliveryItem item) {
		// Empty counts as missing, so the first non-blank name among the merged rows ends up kept.
		if( mName == null || mName.length() == 0 ) mName = item.mName;
		mCount += item.mCount;
		mAmount += item.mAmount;
	}
}
