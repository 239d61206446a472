/*
 * Reply tagged SETBIZ with an optional store value and a required result flag that is true unless
 * a caller sets it false.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brSetBizInfo extends brData {
		
	@Element(required = false) public String mStore;
	@Element public boolean mResult = true;
	
	public brSetBizInfo() {
		super();
		dataType = bnType.SETBIZ;
	}

	public brSetBizInfo(String store, boolean result) {
		super();
		dataType = bnType.SETBIZ;
		mStore = store;
		mResult = result;
	}
}
