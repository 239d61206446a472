/*
 * Names the two sides of a share, each by a code and a name (mFrom/mFromName and mTo/mToName),
 * tagged SHAREFIN; all four elements are optional.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brShareFin extends brData {		
	@Element(required = false) public String mFrom;
	@Element(required = false) public String mFromName;
	@Element(required = false) public String mTo;
	@Element(required = false) public String mToName;
	
	public brShareFin() {
		super();
		dataType = bnType.SHAREFIN;
	}
	
	public brShareFin(String from, String fromName, String to, String toName) {
		super();
		dataType = bnType.SHAREFIN;
		mFrom = from;
		mFromName = fromName;
		mTo = to;
		mToName = toName;
	}
}
