/*
 * Carries sheEstm and shgEstm estimate lists tagged SHAREESTM, and counts the rows in the second
 * list.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brShEstm extends brData {

	@ElementList(required = false) public List<sheEstm> mOfcEstm = new ArrayList<sheEstm>();
	@ElementList(required = false) public List<shgEstm> mGsEstm = new ArrayList<shgEstm>();

	public brShEstm() {
		super();
		dataType = bnType.SHAREESTM;
	}
	
	public brShEstm(String msg, int data) {
		super();
		dataType = bnType.SHAREESTM;
		mCmmMsg = msg;
		cliData = data;
	}

	/**
	 * Adds getRowCount() of each mGsEstm entry whose mOfcEstm is non-null; entries with 3 rows, 2
	 * rows and a null mOfcEstm give 5, and a null list gives 0.
	 */
	public int getGsEstmCount() {
		int cnt = 0;
		
		if( mGsEstm != null )
			for( shgEstm item : mGsEstm)
				cnt += item.mOfcEstm != null ? item.getRowCount() : 0; 
		
		return cnt;
	}
}
