/*
 * Holds a store's trade count and amount from XML, keyed by a text store seq; add sums a further
 * row into this one so repeated rows collapse to a single total.
 */
package bn.srv.estm2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Trade sum of one store (beStoreTradeRes, merged by mStoreSeq).
 */
@Root
public class stEstmTradeItem {
	@Element(required=false)
	public String mStoreSeq;
	@Element(required=false)
	public String mName;
	@Element(required=false)
	public int mCount;
	@Element(required=false)
	public int mAmount;

	public stEstmTradeItem() {}

	/**
	 * Sums the counters of item whatever its key; takes its name only while this one has none.
	 */
	public void add(stEstmTradeItem item) {
		// An empty name is replaced as well, so whichever later row brings a name fills the gap.
		if( mName == null || mName.length() == 0 ) mName = item.mName;
		mCount += item.mCount;
		mAmount += item.mAmount;
	}
}
