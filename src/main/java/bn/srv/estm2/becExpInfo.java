/*
 * Entry holding a time, an int amount, a comment and a type; the comment is written as CDATA.
 */
package bn.srv.estm2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class becExpInfo {
	@Element(required=false)
	public String mTime;
	@Element(required=false)
	public int mAmount;
	@Element(required=false, data=true)
	public String mCmt;
	@Element(required=false)
	public String mType;
	public becExpInfo() {}
	public becExpInfo(String time, int amount, String cmt, String type) {
		// Same 19-character cap as in becAssignInfo: null or shorter times are kept, longer ones
		// lose everything past index 18.
		mTime = time!=null&&time.length()>19?time.substring(0, 19):time;
		mAmount = amount;
		mCmt = cmt;
		mType = type;
	}

}
