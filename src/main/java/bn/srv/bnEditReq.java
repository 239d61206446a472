/*
 * EDITREQ message carrying start and end strings. Both are optional, and they are left out of the
 * XML when null, as happens with the no-argument constructor.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnEditReq extends bnData {
	public bnEditReq() {
		super();
		dataType = bnType.EDITREQ;
	}
	public bnEditReq(String start, String end) {
		super();
		dataType = bnType.EDITREQ;
		mStart = start;
		mEnd = end;
	}
	@Element(required = false)
	public String mStart;
	@Element(required = false)
	public String mEnd;
}
