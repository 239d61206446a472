/*
 * Reply to beStoreDeliveryReq holding one stEstmDeliveryItem per store. Callers either append
 * items as they come with add, or merge them per store with update, which folds an item into the
 * first entry with the same mStoreSeq. Both create the list on first use.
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
public class beStoreDeliveryRes extends brData {
	@Element(required=false)
	public String mStart;
	@Element(required=false)
	public String mEnd;
	@ElementList(required=false)
	public List<stEstmDeliveryItem> mItems;
	public beStoreDeliveryRes() {super();	dataType=bnType.EM_STOREDELIVERY;	}
	public beStoreDeliveryRes(beStoreDeliveryReq req) {
		super();	dataType=bnType.EM_STOREDELIVERY;
		cliData = req.cliData;
		mStart = req.mStart;
		mEnd = req.mEnd;
	}
	public void add(stEstmDeliveryItem item) {
		if( mItems == null ) mItems = new ArrayList<stEstmDeliveryItem>();
		mItems.add(item);
	}
	// merges the item into the entry with the same store, or appends it if there is none
	public void update(stEstmDeliveryItem item) {
		if( mItems == null ) {
			mItems = new ArrayList<stEstmDeliveryItem>();
			mItems.add(item);
		} else {
			// i is declared outside the loop so that, once it ends, i equal to the list size means
			// no entry matched.
			int i;
			for( i = 0; i< mItems.size(); i++ ) {
				stEstmDeliveryItem ii = mItems.get(i);
				// Entries with a null mStoreSeq never match, and an incoming item with a null
				// mStoreSeq is unequal to all of them, so it is appended. A matched entry is
				// changed in place through its own add.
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
