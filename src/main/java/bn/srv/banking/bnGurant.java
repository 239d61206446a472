/*
 * Guarantee request message holding a type string and an optional list of gurantInfo items, with
 * the list created on the first call to add.
 */
package bn.srv.banking;

import bn.srv.bnData;
import bn.srv.com.gurantInfo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnGurant extends bnData 
{

	@ElementList (required=false)
	public List<gurantInfo>		mItems;
	
	@Element (required=false)
	public String mType;
	
	public bnGurant()
	{
		dataType = bnBankingType.GURANT;
	}
	
	public bnGurant(String pType)
	{
		dataType = bnBankingType.GURANT;
		mType = pType;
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
	 * True only when the list exists and holds at least one item, so a null list and an empty list
	 * both read as having no items.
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
