/*
 * Request message to use the global conversion account, carrying a sequence number, identity, bank
 * account details and tax settings.
 */
package bn.srv.banking;

import bn.srv.bnData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnReqGsAccnt extends bnData 
{

	/**
	 * mSeq, mUse, mTax and mTaxRate are primitives, so when they are missing from the XML they
	 * keep Java defaults: 0, false, false and 0.0.
	 */
	@Element (required=false)
	public int mSeq;
	
	@Element (required=false)
	public String mId;
	
	@Element (required=false)
	public String mName;
	
	@Element (required=false)
	public boolean mUse;
	
	@Element (required=false)
	public String mBankCd;
	
	@Element (required=false)
	public String mBankName;
	
	@Element (required=false)
	public String mAccount;
	
	@Element (required=false)
	public String mAccountName;
	
	@Element (required=false)
	public String mItName;
	
	@Element (required=false)
	public String mIdentity;
	
	@Element (required=false)
	public boolean mTax;
	
	@Element (required=false)
	public float mTaxRate;
	
	public bnReqGsAccnt()
	{
		dataType = bnBankingType.REQGSACCNT;
	}
	
	/**
	 * Copies all twelve arguments straight into fields without validation; the tax rate is a
	 * float, so a value such as 0.1 is held only approximately.
	 */
	public bnReqGsAccnt(int pSeq, String pId, String pName, boolean pUse, String pBankCd,
						String pBankName, String pAccount, String pAccountName,
						String pItName, String pIdentity, boolean pTax, float pTaxRate)
	{
		dataType = bnBankingType.REQGSACCNT;
		mSeq = pSeq;
		mId = pId;
		mName = pName;
		mUse = pUse;
		mBankCd = pBankCd;
		mBankName = pBankName;
		mAccount = pAccount;
		mAccountName = pAccountName;
		mItName = pItName;
		mIdentity = pIdentity;
		mTax = pTax;
		mTaxRate = pTaxRate;
	}
	
}
