/*
 * ORDLIST paging request. Filter values go into the nested searchInf mSk, and the sort goes into
 * the inherited mColOrd. orderBy can change the sort after construction.
 */
package bn.srv;

import nn.com.ordState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnOrdList extends bnData
{
	/**
	 * Defaults to 1, so the no-arg form asks for the first page.
	 */
	@Element(required=false) 
	public int mPage=1; 
	/**
	 * Created inline, so the constructor can write its fields straight away without a null check.
	 */
	@Element(required=false) 
	public searchInf mSk=new searchInf(); 
	@Element(required=false) 
	public int mCpp; 

	public bnOrdList()
	{
		dataType=bnType.ORDLIST;
	}
	
	public bnOrdList(int page,int cpp,String skName,String skStart,String skEnd,String skStore,boolean isPtStore,boolean isOurStore,String skCarrier,
			boolean isPtCarrier,boolean isOurCarrier,ordState skState,String col,String dir)
	{
		dataType=bnType.ORDLIST;
		
		mPage=page; 
		mCpp=cpp;

		// The skName argument fills mSkAgent.
		mSk.mSkAgent=skName;
		mSk.mSkStartDate=skStart;
		mSk.mSkEndDate=skEnd;
		mSk.mSkStore=skStore;
		mSk.mSkCarrier=skCarrier;
		mSk.mSkState=skState;
		
		mColOrd.mCol=col;
		mColOrd.mDir=dir;
		
		mSk.mIsPtCarrier=isPtCarrier;
		mSk.mIsPtStore=isPtStore;
		mSk.mIsOurCarrier=isOurCarrier;
		mSk.mIsOurStore=isOurStore;
	}
	
	public void orderBy(String col,String dir)
	{
		mColOrd.mCol=col;
		mColOrd.mDir=dir;
	}
}
