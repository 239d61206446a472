/*
 * An AGENTLIST paging request: page, optional search text and the column to search, mCpp, and the
 * inherited sort column and direction.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnAgentList extends bnData {
	@Element
	public int mPage;
	
	@Element(required=false)
	public String mSearch;
	
	@Element(required=false)
	public String mSearchCol;
	
	@Element
	public int mCpp;

	public bnAgentList() {
		dataType = bnType.AGENTLIST;
	}
	
	public bnAgentList(int page, String search, String searchCol, int cpp, String colName, String dir) {
		
		dataType = bnType.AGENTLIST;
		
		this.mPage = page;
		this.mSearch = search;
		this.mSearchCol = searchCol;
		this.mCpp = cpp;
		// Writes into the inherited mColOrd without creating it, so that object must already
		// exist.
		mColOrd.mCol = colName;
		mColOrd.mDir = dir;
	}	
}
