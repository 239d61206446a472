/*
 * Response to a bank account confirmation, returning the bank code, bank name, account number and
 * holder name under the CONFIRMACCNT code.
 */
package bn.srv.banking;

import bn.srv.brData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brConfirmAccnt extends brData 
{
	
	@Element (required=false)
	public String mBankCd;
	
	@Element (required=false)
	public String mBank;
	
	@Element (required=false)
	public String mAccnt;
	
	@Element (required=false)
	public String mName;
	
	public brConfirmAccnt()
	{
		dataType = bnBankingType.CONFIRMACCNT;
	}
	
	/**
	 * The four arguments map one-to-one onto the four fields in declaration order.
	 */
	public brConfirmAccnt(String pBankCd, String pBank, String pAccnt, String pName)
	{
		dataType = bnBankingType.CONFIRMACCNT;
		mBankCd = pBankCd;
		mBank = pBank;
		mAccnt = pAccnt;
		mName = pName;
	}
	
}
