/*
 * Response to a deposit list request. Its constructors echo the request's query fields and
 * filters, then add appends bcDeposit items and stamps each with a running uid. removeCancelTrade
 * uses those uids to drop matched pairs of an order trade and its counterpart, so it only
 * considers items already added when it runs.
 */
package bn.srv.banking;

import bn.srv.bnType;
import bn.srv.brData;
import bn.srv.com.bcDeposit;
import bn.srv.com.cancelPair;
import bn.srv.com.depositFilter;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brDepositList extends brData 
{

	@ElementList (required=false)
	public List<bcDeposit>		mItems;
	
	/**
	 * Uid counter starting at 1; it has no XML annotation, so it is not written out and restarts
	 * at 1 in a newly read instance.
	 */
	private int					mGenSeq = 1;
	
	@Element (required=false)
	public String				mType;
	
	@Element (required=false)
	public String				mSeq;
	
	@Element (required=false)
	public String				mStart;

	@Element (required=false)
	public String				mEnd;
	
	@Element (required=false)
	public String				mCategory;
	
	@ElementList (required=false)
	public List<depositFilter>	mFilter;
	
	@Element (required=false)
	public int				mAmount;
	
	@Element (required=false)
	public boolean				mResult;
	
	public brDepositList()
	{
		dataType = bnType.DEPOSITLIST;
	}
	
	public brDepositList(bnDepositList pReq, boolean pResult)
	{
		dataType = bnType.DEPOSITLIST;
		mType = pReq.mType;
		mSeq = pReq.mSeq;
		mStart = pReq.mStart;
		mEnd = pReq.mEnd;
		mCategory = pReq.mCategory;
		// Shares the request's filter list object rather than copying it, so later changes made
		// through either message show up in both.
		mFilter = pReq.mFilter;
		mAmount = pReq.mAmount;
		mResult = pResult;
	}
	
	public brDepositList(bnDepositList pReq, boolean pResult, String pMsg)
	{
		dataType = bnType.DEPOSITLIST;
		mType = pReq.mType;
		mSeq = pReq.mSeq;
		mStart = pReq.mStart;
		mEnd = pReq.mEnd;
		mCategory = pReq.mCategory;
		mFilter = pReq.mFilter;
		mAmount = pReq.mAmount;
		mResult = pResult;
		mCmmMsg = pMsg;
	}
	
	/**
	 * Each call stamps the next uid before storing the item; for example, the first three deposits
	 * get 1, 2 and 3.
	 */
	public void add(bcDeposit pDeposit)
	{
		if (mItems == null)
		{
			mItems = new ArrayList<bcDeposit>();
		}
		pDeposit.setUid(mGenSeq++);
		mItems.add(pDeposit);
	}
	
	/**
	 * Collects the order trades whose type the pair accepts. For each one, it scans from the end
	 * for an entry with the same order, an amount accepted by isNgAmount and a type pair accepted
	 * by isOpType, removes that entry, then removes the candidate itself by uid. Gathering
	 * candidates into a separate list first keeps mItems unmodified while the for-each runs over
	 * it.
	 */
	public void removeCancelTrade(cancelPair pPair)
	{
		if (mItems != null && mItems.size() > 0)
		{
			List<bcDeposit> cancel = new ArrayList<bcDeposit>();
			for (bcDeposit item : mItems)
			{
				if (item.isOrderTrade() && pPair.sameType(item.mTrType))
				{
					cancel.add(item);
				}
			}
			for (bcDeposit ca : cancel)
			{
				for (int i = mItems.size() - 1; i >= 0; i--)
				{
					bcDeposit dep = mItems.get(i);
					if (ca.sameOrder(dep.mOrder) && ca.isNgAmount(dep.mAmount) && pPair.isOpType(ca.mTrType, dep.mTrType))
					{
						// Breaking right after the removals keeps the backward index valid and
						// removes at most one counterpart for each candidate.
						mItems.remove(i);
						for (int j = 0; j < mItems.size(); j++)
						{
							if (mItems.get(j).sameUid(ca))
							{
								mItems.remove(j);
								break;
							}
						}
						break;
					}
				}
			}
		}
	}
	
	/**
	 * True when any item has the given order number and trade type; false for a null or empty
	 * list.
	 */
	private boolean hasCancelTrade(int pOrder, String pTrType)
	{
		if (mItems != null && mItems.size() > 0)
		{
			for (bcDeposit item : mItems)
			{
				if (item.sameOrder(pOrder) && item.sameTrType(pTrType))
				{
					return true;
				}
			}
		}
		return false;
	}

}
