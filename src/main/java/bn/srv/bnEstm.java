/*
 * ESTM message with start, end and type strings. desr also reads ESTM2 text into this class.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnEstm extends bnData {
	public bnEstm() {
		super();
		dataType = bnType.ESTM;
	}
	public bnEstm(String start, String end, String orders) {
		super();
		dataType = bnType.ESTM;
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
