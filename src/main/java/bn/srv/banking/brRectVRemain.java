/*
 * Response to the outstanding and remaining amount lookup, returning a result flag, an int amount
 * and an optional summary, with the message stored in the inherited mCmmMsg.
 */
package bn.srv.banking;

import bn.srv.brData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brRectVRemain extends brData 
{

	@Element (required=false)
	public boolean mResult;
	
	@Element (required=false)
	public int mMuch;
	
	@Element (required=false)
	public String mSummary;
	
	public brRectVRemain()
	{
		dataType = bnBankingType.RECTVREMAIN;
	}
	
	/**
	 * Leaves mSummary null; the four-argument form is needed to include a summary.
	 */
	public brRectVRemain(boolean pResult, String pMsg, int pMuch)
	{
		dataType = bnBankingType.RECTVREMAIN;
		mResult = pResult;
		mCmmMsg = pMsg;
		mMuch = pMuch;
	}
	
	public brRectVRemain(boolean pResult, String pMsg, int pMuch, String pSummary)
	{
		dataType = bnBankingType.RECTVREMAIN;
		mResult = pResult;
		mCmmMsg = pMsg;
		mMuch = pMuch;
		mSummary = pSummary;
	}
	
}
