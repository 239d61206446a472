/*
 * A page of storeInf entries tagged STORELIST, with required mPage and mTotal, plus a read cursor
 * that next advances and reset rewinds.
 */
package bn.srv;

import java.util.ArrayList;

import nn.com.storeInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brStoreList extends brData {

	@Element public int mPage = 1;
	@Element public int mTotal = 0;
	@ElementList(required = false) public ArrayList<storeInf> mStore = new ArrayList<storeInf>();

	/**
	 * Not annotated, so it is not part of the XML and starts at 0 on every new object.
	 */
	private int mStoreIdx = 0;

	public brStoreList() {
		super();
		dataType = bnType.STORELIST;
	}

	public brStoreList(int page, int total) {
		super();
		dataType = bnType.STORELIST;
		mPage = page;
		mTotal = total;
	}

	public void add(storeInf inf) {
		mStore.add(inf);
	}

	/**
	 * Returns the entry at the cursor and advances it; with two entries it yields the first, then
	 * the second, then null until reset.
	 */
	public storeInf next() {
		if( mStore.size() > mStoreIdx )
			return mStore.get(mStoreIdx++);

		return null;
	}

	public void reset() {
		mStoreIdx = 0;
	}

	public int count() {
		return mStore != null ? mStore.size() : 0;
	}
}
