/*
 * Result of a store state change tagged STORESTATE: required mResult and mEnable flags, plus an
 * optional mStSeq and message.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brStoreState extends brData {
	
	
	@Element public boolean mResult = false;
	@Element(required = false) public String mStSeq;
	@Element public boolean mEnable;
	@Element(required = false) public String mMsg;
	
	public brStoreState() {
		super();
		dataType = bnType.STORESTATE;
	}

	/**
	 * Sets all four fields; the no-argument constructor leaves both mResult and mEnable false.
	 */
	public brStoreState(boolean result, String stSeq, boolean isEnable, String msg) {
		super();
		dataType = bnType.STORESTATE;
		mResult = result;
		mStSeq = stSeq;
		mEnable = isEnable;
		mMsg = msg;		
	}
}
