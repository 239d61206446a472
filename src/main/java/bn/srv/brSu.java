/*
 * Reply tagged SU with a required result flag, false by default, and optional mSeq and mId strings
 * that stay null unless the constructor sets them.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brSu extends brData {
	
	
	@Element public boolean mResult = false;
	@Element(required = false) public String mSeq = null;	
	@Element(required = false) public String mId = null;
	
	public brSu() {
		super();
		dataType = bnType.SU;
	}

	public brSu(boolean result, String seq, String id) {
		super();
		dataType = bnType.SU;
		mResult = result;
		mSeq = seq;			
		mId = id;
	}
}
