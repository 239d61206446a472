/*
 * Holds two time strings for an assignment; the two-argument constructor caps each at 19
 * characters.
 */
package bn.srv.estm2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class becAssignInfo {
	@Element(required=false)
	public String mAsTime;
	@Element(required=false)
	public String mDoneTime;
	public becAssignInfo() {}
	// times are cut to their first 19 characters
	public becAssignInfo(String asTime, String doneTime) {
		// Null and strings of 19 characters or fewer pass through unchanged; a 25-character string
		// keeps only indices 0 to 18.
		mAsTime = asTime!=null&&asTime.length()>19?asTime.substring(0, 19):asTime;
		mDoneTime = doneTime!=null&&doneTime.length()>19?doneTime.substring(0, 19):doneTime;
	}

}
