/*
 * Reply tagged PPAYSET giving a store, a store name and a required result flag that defaults to
 * true; the constructor takes store before storeName.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brSetPpay extends brData {
		
	@Element(required = false) public String mStore;
	@Element(required = false) public String mStoreName;
	@Element public boolean mResult = true;
	
	public brSetPpay() {
		super();
		dataType = bnType.PPAYSET;
	}

	public brSetPpay(String store, String storeName, boolean result) {
		super();
		dataType = bnType.PPAYSET;
		mStore = store;
		mStoreName = storeName;
		mResult = result;
	}
}
