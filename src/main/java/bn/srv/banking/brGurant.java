/*
 * Guarantee response carrying a result flag, the request's type and a list of gurantInfo items
 * created on the first add.
 */
package bn.srv.banking;

import bn.srv.brData;
import bn.srv.com.gurantInfo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brGurant extends brData 
{

	@ElementList (required=false)
	public List<gurantInfo>		mItems;
	
	@Element (required=false)
	public String mType;
	
	@Element (required=false)
	public boolean mResult;
	
	public brGurant()
	{
		dataType = bnBankingType.GURANT;
	}
	
	public brGurant(String pType)
	{
		dataType = bnBankingType.GURANT;
		mType = pType;
	}
	
	/**
	 * Copies only the type from the request; the request's items are not carried over, so results
	 * have to be appended with add.
	 */
	public brGurant(boolean pResult, bnGurant pReq)
	{
		dataType = bnBankingType.GURANT;
		mType = pReq.mType;
		mResult = pResult;
	}
	
	public void add(gurantInfo pItem)
	{
		if (mItems == null)
		{
			mItems = new ArrayList<gurantInfo>();
		}
		mItems.add(pItem);
	}
	
	/**
	 * A null list and an empty list both report false.
	 */
	public boolean hasItems()
	{
		if (mItems != null && mItems.size() > 0)
		{
			return true;
		}
		return false;
	}
}
