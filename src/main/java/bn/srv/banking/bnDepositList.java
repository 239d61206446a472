/*
 * Deposit list request message, serialised with Simple XML and tagged with bnType.DEPOSITLIST
 * rather than a code from bnBankingType. Query fields are set at construction, and filters are
 * appended afterwards through the three add methods, each of which creates the list on first use.
 * getFilter reads a filter back by its type.
 */
package bn.srv.banking;

import bn.srv.bnData;
import bn.srv.bnType;
import bn.srv.com.depositFilter;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnDepositList extends bnData
{
	
	/**
	 * Stays null until a filter is added, so a request that never had a filter added carries no
	 * filter list.
	 */
	@ElementList (required=false)
	public List<depositFilter>			mFilter;
	
	@Element (required=false)
	public String						mType;
	
	@Element (required=false)
	public String						mSeq;
	
	@Element (required=false)
	public String						mStart;
	
	@Element (required=false)
	public String						mEnd;
	
	@Element (required=false)
	public String						mCategory;
	
	@Element (required=false)
	public int							mAmount;

	public bnDepositList()
	{
		dataType = bnType.DEPOSITLIST;
	}
	
	public bnDepositList(String pType, String pSeq, String pStart, String pEnd, 
						 String pCategory, int pAmount)
	{
		dataType = bnType.DEPOSITLIST;
		mType = pType;
		mSeq = pSeq;
		mStart = pStart;
		mEnd = pEnd;
		mCategory = pCategory;
		mAmount = pAmount;
	}
	
	/**
	 * Adds a filter of type "S" keyed by the store id.
	 */
	public void addStoreFilter(String pStoreId, String pSeq)
	{
		if (mFilter == null)
		{
			mFilter = new ArrayList<depositFilter>();
		}
		mFilter.add(new depositFilter("S", pStoreId, pSeq));
	}
	
	/**
	 * Adds a filter of type "G"; the carrier number is stored as its decimal string, so 12 becomes
	 * "12".
	 */
	public void addCarrierFilter(int pCarrier, String pSeq)
	{
		if (mFilter == null)
		{
			mFilter = new ArrayList<depositFilter>();
		}
		mFilter.add(new depositFilter("G", String.valueOf(pCarrier), pSeq));
	}
	
	public void addFilter(String pType, String pId, String pSeq)
	{
		if (mFilter == null)
		{
			mFilter = new ArrayList<depositFilter>();
		}
		mFilter.add(new depositFilter(pType, pId, pSeq));
	}
	
	/**
	 * Returns the first filter whose type equals pType, or null when nothing matches or no list
	 * exists; a null pType throws NullPointerException because equals is called on it.
	 */
	public depositFilter getFilter(String pType)
	{
		if (mFilter != null && mFilter.size() > 0)
		{
			for (depositFilter item : mFilter)
			{
				if (pType.equals(item.mType))
				{
					return item;
				}
			}
		}
		return null;
	}

}
