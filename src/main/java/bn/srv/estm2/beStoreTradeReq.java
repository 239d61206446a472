/*
 * Request for store trade totals between mStart and mEnd, tagged with the same EM_STORETRADE type
 * that beStoreTradeRes uses.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class beStoreTradeReq extends bnData { 
	@Element(required=false)
	public String mStart;
	@Element(required=false)
	public String mEnd;
	public beStoreTradeReq() { super(); 	dataType=bnType.EM_STORETRADE;	}
	public beStoreTradeReq(String strt, String end) {
		super(); 	dataType=bnType.EM_STORETRADE;
		mStart = strt;
		mEnd = end;
	}
}
