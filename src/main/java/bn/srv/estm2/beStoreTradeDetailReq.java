/*
 * Request for the trade details of one store over a period, naming the store by mStoreName and
 * mStoreSeq; beStoreTradeDetailRes copies all four fields back. mStoreName is written as CDATA.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class beStoreTradeDetailReq extends bnData {
	@Element(required=false)
	public String mStart;
	@Element(required=false)
	public String mEnd;
	@Element(required=false, data=true)
	public String mStoreName;
	@Element(required=false)
	public String mStoreSeq;
	public beStoreTradeDetailReq() { super(); 	dataType=bnType.EM_STORETRADEDETAIL;	}
	/**
	 * Arguments are name, sequence, start and end, in that order.
	 */
	public beStoreTradeDetailReq(String name, String seq, String strt, String end) {
		super(); 	dataType=bnType.EM_STORETRADEDETAIL;
		mStoreName = name;
		mStoreSeq = seq;
		mStart = strt;
		mEnd = end;
	}
}
