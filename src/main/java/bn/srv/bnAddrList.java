/*
 * An ADDRLIST paging request: page number, optional search text, mCpp, and the sort column and
 * direction.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnAddrList extends bnData {
	@Element
	public int mPage;
	
	@Element(required=false)
	public String mSearch;
	
	@Element
	public int mCpp;

	public bnAddrList() {
		dataType = bnType.ADDRLIST;
	}
	
	public bnAddrList(int page, String search, int cpp, String colName, String dir) {
		
		dataType = bnType.ADDRLIST;
		
		mPage = page;
		mSearch = search;
		mCpp = cpp;
		// mColOrd is inherited and not created here, so it must already be non-null or this line
		// throws NullPointerException.
		mColOrd.mCol = colName;
		mColOrd.mDir = dir;
	}	
}
