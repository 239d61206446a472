/*
 * Result of a store registration tagged STOREREG; mResult and mModify are required elements, while
 * mRegNo and mMsg are optional.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brStoreReg extends brData {
	
	
	/**
	 * Defaults to false, so a reply built with the no-argument constructor reports failure until
	 * the flag is set.
	 */
	@Element public boolean mResult = false;
	@Element(required = false) public String mRegNo;
	@Element(required = false) public String mMsg;
	@Element public boolean mModify;
	
	public brStoreReg() {
		super();
		dataType = bnType.STOREREG;
	}
	
	public brStoreReg(boolean result, String regNo, String msg, boolean isModify) {
		super();
		dataType = bnType.STOREREG;
		mResult = result;
		mRegNo = regNo;
		mMsg = msg;
		mModify = isModify;
	}
}
