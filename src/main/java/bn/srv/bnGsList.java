/*
 * GSLIST paging request: a required page number, plus optional search text, search column, mCpp
 * and a share flag.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnGsList extends bnData
{
	@Element 
	public int mPage; 
	@Element(required=false)
	public String mSearch; 
	@Element(required=false)
	public String mSearchCol; 
	@Element(required=false)
	public int mCpp;
	@Element(required=false)
	public boolean mShareGs=false;

	public bnGsList()
	{
		dataType=bnType.GSLIST;
	}
	
	/**
	 * col and dir go into the inherited mColOrd rather than into fields declared here, so the sort
	 * settings travel with the base-class data.
	 */
	public bnGsList(int page,String search,String searchCol,int cpp,String col,String dir,boolean shareGs)
	{
		dataType=bnType.GSLIST;
		
		mPage=page;
		mSearch=search;
		mSearchCol=searchCol;
		mCpp=cpp;
		mColOrd.mCol = col;
		mColOrd.mDir = dir;
		
		mShareGs=shareGs;
	}
}
