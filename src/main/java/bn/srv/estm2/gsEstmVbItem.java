/*
 * Carries one driver's virtual account count and amount read from XML, with absent elements
 * reading 0 or null; add merges a second row into this one to total them.
 */
package bn.srv.estm2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Virtual account sum of one driver (beGsEstmVbRes, merged by mSeq).
 */
@Root
public class gsEstmVbItem {
	@Element(required=false)
	public int mSeq;
	@Element(required=false)
	public String mName;
	@Element(required=false)
	public int mCount;
	@Element(required=false)
	public int mAmount;

	public gsEstmVbItem() {}

	/**
	 * Sums the counters of item whatever its key; takes its name only while this one has none.
	 */
	public void add(gsEstmVbItem item) {
		// A blank name is treated like a missing one, so a later merged row may still supply it.
		if( mName == null || mName.length() == 0 ) mName = item.mName;
		mCount += item.mCount;
		mAmount += item.mAmount;
	}
}
