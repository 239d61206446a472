/*
 * Reply tagged STORECARRIER about the gsInf carriers of a store: Result is required, while Store,
 * Msg, ReqList and the Carrier list are optional.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.gsInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brStoreCarrier extends brData {
		
	@ElementList(required = false)
	public List<gsInf> Carrier = new ArrayList<gsInf>();
	
	@Element(required = false)
	public boolean ReqList = false;
	
	@Element(required = false)
	public String Store;
	
	@Element
	public boolean Result;
	
	@Element(required = false)
	public String Msg;
	
	public brStoreCarrier() {
		super();
		dataType = bnType.STORECARRIER;
	}

	/**
	 * Leaves Carrier empty; entries go in afterwards through add, one gsInf per call.
	 */
	public brStoreCarrier(String store, boolean result, String msg, boolean reqList) {
		super();
		dataType = bnType.STORECARRIER;

		Store = store;
		Result = result;
		Msg = msg;
		ReqList = reqList;		
	}

	public void add(gsInf item) {
		Carrier.add(item);
	}	
}
