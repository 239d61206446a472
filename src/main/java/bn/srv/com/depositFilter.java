/*
 * Holds the entity kind, code and name used to narrow a deposit search. Its helpers tell which of
 * code and name hold text.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class depositFilter {

	//----------------------------------------------------------------------------------------
	// Members

	public depositFilter() {}

	public depositFilter(String t, String s, String n) {

		mType=t;

		mSeq=s;
		mName=n;
	}

	public boolean isSeq() {
		// A code of only spaces counts as absent, since it is trimmed before the length check.
		return mSeq!=null && mSeq.trim().length()>0;
	}

	public boolean isName() {
		return mName!=null && mName.trim().length()>0;
	}

	// 업체구분
	@Element(required=false)
	public String mType;

	// 업체코드
	@Element(required=false)
	public String mSeq;

	// 업체명
	@Element(required=false)
	public String mName;
}
