/*
 * Request message for registering a virtual account through the settlement path, carrying business
 * registration details and a nested accntInfo with the bank account. The full constructor fills
 * every field. The getters read through to the nested account and return null when it is absent
 * rather than throwing.
 */
package bn.srv.banking;

import bn.srv.bnData;

import nn.com.banking.accntInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnRegOfcAccnt extends bnData 
{
	
	@Element (required=false)
	public String				mCeo;
	
	@Element (required=false)
	public String				mBizId;
	
	@Element (required=false)
	public String				mAddr1;
	
	@Element (required=false)
	public String				mAddr2;
	
	@Element (required=false)
	public String				mBizIndustry;
	
	@Element (required=false)
	public String				mBizCategory;
	
	@Element (required=false)
	public String				mTaxType;
	
	@Element (required=false)
	public String				mEmail;
	
	@Element (required=false)
	public String				mTel;
	
	@Element (required=false)
	public String				mHp;
	
	@Element (required=false)
	public String				mZip;
	
	@Element (required=false)
	public String				mBizName;
	
	/**
	 * Nested bank account; each getter below checks it for null before reading one of its fields.
	 */
	@Element (required=false)
	public accntInfo			mBankInfo;

	public bnRegOfcAccnt()
	{
		dataType = bnBankingType.REGOFCACCNT;
	}
	
	/**
	 * Assigns each argument to the field of the same position; the bank info is stored by
	 * reference, so the caller's object and this field are the same instance.
	 */
	public bnRegOfcAccnt(String pCeo, String pBizId, String pAddr1, String pAddr2,
						 String pBizIndustry, String pBizCategory, String pTaxType, String pEmail,
						 String pTel, String pHp, String pZip, String pBizName, accntInfo pBankInfo)
	{
		dataType = bnBankingType.REGOFCACCNT;
		mCeo = pCeo;
		mBizId = pBizId;
		mAddr1 = pAddr1;
		mAddr2 = pAddr2;
		mBizIndustry = pBizIndustry;
		mBizCategory = pBizCategory;
		mTaxType = pTaxType;
		mEmail = pEmail;
		mTel = pTel;
		mHp = pHp;
		mZip = pZip;
		mBizName = pBizName;
		mBankInfo = pBankInfo;
	}
	
	/**
	 * Returns the nested account's mBank, or null when no account is attached.
	 */
	public String getBank()
	{
		if (mBankInfo != null)
		{
			return mBankInfo.mBank;
		}
		return null;
	}
	/**
	 * Same null guard as getBank, reading mBankCd.
	 */
	public String getBankCd()
	{
		if (mBankInfo != null)
		{
			return mBankInfo.mBankCd;
		}
		return null;
	}
	
	/**
	 * Same null guard, reading the account number field mAccnt.
	 */
	public String getAccnt()
	{
		if (mBankInfo != null)
		{
			return mBankInfo.mAccnt;
		}
		return null;
	}
	
	/**
	 * Same null guard, reading the holder name field mName.
	 */
	public String getAccntName()
	{
		if (mBankInfo != null)
		{
			return mBankInfo.mName;
		}
		return null;
	}

}
