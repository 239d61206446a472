/*
 * Reply to beStoreTradeReq holding one stEstmTradeItem per store. add appends without checking,
 * while update merges an item into the first entry with the same mStoreSeq or appends it when
 * there is none.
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
public class beStoreTradeRes extends brData { 
	@Element(required=false)
	public String mStart;
	@Element(required=false)
	public String mEnd;
	@ElementList(required=false)
	public List<stEstmTradeItem> mItems;
	public beStoreTradeRes() {super();	dataType=bnType.EM_STORETRADE;	}
	public beStoreTradeRes(beStoreTradeReq req) {
		super();	dataType=bnType.EM_STORETRADE;
		cliData = req.cliData;
		mStart = req.mStart;
		mEnd = req.mEnd;
	}
	public void add(stEstmTradeItem item) {
		if( mItems == null ) mItems = new ArrayList<stEstmTradeItem>();
		mItems.add(item);
	}
	// merges the item into the entry with the same store, or appends it if there is none
	public void update(stEstmTradeItem item) {
		if( mItems == null ) {
			mItems = new ArrayList<stEstmTradeItem>();
			mItems.add(item);
		} else {
			// Kept outside the loop: after the loop, i at or past the list size means the search
			// found no matching store.
			int i;
			for( i = 0; i< mItems.size(); i++ ) {
				stEstmTradeItem ii = mItems.get(i);
				// A null mStoreSeq on either side never matches, so such items are appended. The
				// matching entry absorbs the item through its own add and stays at its position.
				if( ii.mStoreSeq != null && ii.mStoreSeq.equals(item.mStoreSeq) ) {
					ii.add(item);
					break;
				}
			}
			if( i >= mItems.size() ) {
				mItems.add(item);
			}
		}	
	}
}
