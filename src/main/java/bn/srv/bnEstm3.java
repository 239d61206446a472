/*
 * ESTM3 message with the same three string fields as bnEstm, but its own type code and its own
 * case in desr.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnEstm3 extends bnData {
	public bnEstm3() {
		super();
		dataType = bnType.ESTM3;
	}
	public bnEstm3(String start, String end, String orders) {
		super();
		dataType = bnType.ESTM3;
		mStart = start;
		mEnd = end;
		// The orders argument is stored in mType.
		mType = orders;
	}

	@Element(required = false)
	public String mStart;
	@Element(required = false)
	public String mEnd;
	@Element(required = false)
	public String mType;
}
