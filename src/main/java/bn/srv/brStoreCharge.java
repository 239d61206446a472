/*
 * Result of a store charge tagged STCHARGE: an id, a money amount, a result flag and a message,
 * all optional in the XML.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brStoreCharge extends brData {
	
	@Element(required = false) public String mId;
	/**
	 * Held as a long, so amounts above 2147483647 fit.
	 */
	@Element(required = false) public long mMoney;
	@Element(required = false) public boolean mResult;
	@Element(required = false) public String	mMsg;
	
	
	public brStoreCharge(String id, long money, boolean result, String msg) {
		super();
		dataType = bnType.STCHARGE;
		
		mId = id;
		mMoney = money;
		mResult = result;
		mMsg = msg;
	}

	public brStoreCharge() {
		super();	
		dataType = bnType.STCHARGE;
	}
}
