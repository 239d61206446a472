/*
 * Guarantee list response with a result flag, a type and items appended through add, which creates
 * the list on its first call.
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
public class brGurantList extends brData 
{
	@ElementList (required=false)
	public List<gurantInfo>		mItems;
	
	@Element (required=false)
	public boolean					mResult;
	
	@Element (required=false)
	public String mType;
	
	public brGurantList()
	{
		dataType = bnBankingType.GURANTLIST;
	}
	
	public brGurantList(String pType)
	{
		dataType = bnBankingType.GURANTLIST;
		mType = pType;
	}
	
	/**
	 * Takes only the type from the request and leaves mResult false until it is set directly.
	 */
	public brGurantList(bnGurantList pReq)
	{
		dataType = bnBankingType.GURANTLIST;
		mType = pReq.mType;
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
	 * Returns false both when no item was ever added and when the list was read back empty.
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
