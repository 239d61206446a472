/*
 * Response body for a store delivery detail query, read and written by Simple XML. It echoes the
 * store and period of the request it answers and collects detail items in a list that is created
 * on first use.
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
public class beStoreDeliveryDetailRes extends brData {
	@Element(required=false)
	public String mStart;
	@Element(required=false)
	public String mEnd;
	@Element(required=false, data=true)
	public String mStoreName;
	@Element(required=false)
	public String mStoreSeq;
	public beStoreDeliveryDetailRes() {super(); 	dataType=bnType.EM_STOREDELIVERYDETAIL;}
	/**
	 * Takes cliData and the store and period fields from the request, so the reply carries the
	 * same identifiers back. mItems stays null until the first add.
	 */
	public beStoreDeliveryDetailRes(beStoreDeliveryDetailReq pkt) {
		super(); dataType=bnType.EM_STOREDELIVERYDETAIL;
		cliData = pkt.cliData;
		mStoreName = pkt.mStoreName;
		mStoreSeq = pkt.mStoreSeq;
		mStart = pkt.mStart;
		mEnd = pkt.mEnd;
	}
	/**
	 * Null when no item was added; with required=false the list may also be absent from the XML.
	 */
	@ElementList(required=false)
	public List<stEstmDeliveryDetailItem> mItems;
	public void add(stEstmDeliveryDetailItem item) {
		if( mItems == null ) mItems = new ArrayList<stEstmDeliveryDetailItem>();
		mItems.add(item);
	}
	
	
}
