/*
 * Request for store deliveries between mStart and mEnd; beStoreDeliveryRes copies its cliData and
 * period into the reply.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class beStoreDeliveryReq extends bnData {
	@Element(required=false)
	public String mStart;
	@Element(required=false)
	public String mEnd;

	public beStoreDeliveryReq() { super(); 	dataType=bnType.EM_STOREDELIVERY;	}
	/**
	 * Arguments are start then end.
	 */
	public beStoreDeliveryReq(String strt, String end) {
		super(); 	dataType=bnType.EM_STOREDELIVERY;
		mStart = strt;
		mEnd = end;
	}
}
