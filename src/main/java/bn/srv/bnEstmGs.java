/*
 * Message with page, page-size and optional search fields. Its no-argument constructor sets
 * dataType to 0, a value desr rejects, and desr has no case that reads into this class.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnEstmGs extends bnData {
	public bnEstmGs() {
		super();
		dataType = 0;
	}
	public bnEstmGs(String mStart, String mEnd, String sSer, String sBefore,
			String sFuture, String sRect, String sPaid, String mRemain, boolean b) {
	}
	// parameter
	@Element 
	public int		mPage;
	/**
	 * mPage above and mCpp here are required elements, so reading XML that lacks either throws,
	 * unlike the two optional search strings.
	 */
	@Element 
	public int		mCpp;
	@Element(required = false)
	public String	mSearch;
	@Element(required = false)
	public String	mSearchCol;
	
}
