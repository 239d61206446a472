/*
 * ESTMORDLIST request for a start/end range, aimed at either one gs number or one store. The
 * constructor used sets mType to "GS" or "STORE" and clears the other target field.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnEstmOrdlist extends bnData {
	public bnEstmOrdlist() {
		super();
		dataType = bnType.ESTMORDLIST;
	}
	public bnEstmOrdlist(String start, String end, int gs) {
		super();
		dataType = bnType.ESTMORDLIST;
		mType = "GS";
		mStart = start;
		mEnd = end;
		mGs = gs;
		// Set to null so that no store element is written for a gs request.
		mStore = null;
	}
	public bnEstmOrdlist(String start, String end, String store) {
		super();
		dataType = bnType.ESTMORDLIST;
		mType = "STORE";
		mStart = start;
		mEnd = end;
		// Set to 0 for a store request, since an int element is always written.
		mGs = 0;
		mStore = store;
	}

	@Element(required = false)
	public String mType;
	@Element(required = false)
	public String mStart;
	@Element(required = false)
	public String mEnd;
	@Element(required = false)
	public int mGs;
	@Element(required = false)
	public String mStore;
}
