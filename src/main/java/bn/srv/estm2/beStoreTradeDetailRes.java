/*
 * Reply to beStoreTradeDetailReq: it echoes the request's client data, store and period, and
 * gathers stEstmTradeDetailItem rows in the order add is called.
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
public class beStoreTradeDetailRes extends brData {
	@Element(required=false)
	public String mStart;
	@Element(required=false)
	public String mEnd;
	@Element(required=false, data=true)
	public String mStoreName;
	@Element(required=false)
	public String mStoreSeq;
	public beStoreTradeDetailRes() {super(); 	dataType=bnType.EM_STORETRADEDETAIL;}
	/**
	 * Copies cliData and the store and period fields from the request. mItems stays null until the
	 * first add, so a reply with no rows has no list.
	 */
	public beStoreTradeDetailRes(beStoreTradeDetailReq pkt) {
		super(); dataType=bnType.EM_STORETRADEDETAIL;
		cliData = pkt.cliData;
		mStoreName = pkt.mStoreName;
		mStoreSeq = pkt.mStoreSeq;
		mStart = pkt.mStart;
		mEnd = pkt.mEnd;
	}
	@ElementList(required=false)
	public List<stEstmTradeDetailItem> mItems;
	public void add(stEstmTradeDetailItem item) {
		if( mItems == null ) mItems = new ArrayList<stEstmTradeDetailItem>();
		mItems.add(item);
	}
}
