/*
 * Request message for the outstanding and remaining amount lookup, carrying an int amount and a
 * summary string.
 */
package bn.srv.banking;

import bn.srv.bnData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnRectVRemain extends bnData 
{
	
	/**
	 * A primitive, so it stays 0 when it is absent from the XML or not passed in.
	 */
	@Element (required=false)
	public int mMuch;
	
	@Element (required=false)
	public String mSummary;
	
	public bnRectVRemain()
	{
		dataType = bnBankingType.RECTVREMAIN;
	}
	
	public bnRectVRemain(int pMuch)
	{
		dataType = bnBankingType.RECTVREMAIN;
		mMuch = pMuch;
	}
	
	public bnRectVRemain(int pMuch, String pSummary)
	{
		dataType = bnBankingType.RECTVREMAIN;
		mMuch = pMuch;
		mSummary = pSummary;
	}


}
