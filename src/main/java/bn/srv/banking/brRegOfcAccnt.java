/*
 * Response to the virtual account registration request, echoing the business details and bank
 * account and adding a second accntInfo in mVAccnt. Three constructors cover a bare result with a
 * message, a full echo without a result, and a full echo with a result and a message stored in the
 * inherited mCmmMsg. getVaccnt hands back mVAccnt.
 */
package bn.srv.banking;

import bn.srv.brData;

import nn.com.banking.accntInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brRegOfcAccnt extends brData 
{

	@Element (required=false)
	public String	mCeo;
	
	@Element (required=false)
	public String	mBizId;
	
	@Element (required=false)
	public String	mAddr1;
	
	@Element (required=false)
	public String	mAddr2;
	
	@Element (required=false)
	public String	mBizIndustry;
	
	@Element (required=false)
	public String	mBizCategory;
	
	@Element (required=false)
	public String	mTaxType;
	
	@Element (required=false)
	public String	mEmail;
	
	@Element (required=false)
	public String	mTel;
	
	@Element (required=false)
	public String	mHp;
	
	@Element (required=false)
	public String	mZip;
	
	@Element (required=false)
	public String	mBizName;
	
	@Element (required=false)
	public accntInfo	mBankInfo;
	
	/**
	 * Second account, separate from mBankInfo; this is the field getVaccnt returns.
	 */
	@Element (required=false)
	public accntInfo	mVAccnt;
	
	@Element (required=false)
	public boolean		mResult;
	
	public brRegOfcAccnt()
	{
		dataType = bnBankingType.REGOFCACCNT;
	}
	
	/**
	 * Leaves mResult false and mCmmMsg untouched, so callers that need a result must set it
	 * separately.
	 */
	public brRegOfcAccnt(String pCeo, String pBizId, String pAddr1, String pAddr2,
			 			 String pBizIndustry, String pBizCategory, String pTaxType, String pEmail,
			 			 String pTel, String pHp, String pZip, String pBizName, accntInfo pBankInfo,
			 			 accntInfo pVAccnt)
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
		mVAccnt = pVAccnt;
	}
	
	/**
	 * Same field mapping as the constructor above, with the result flag and message assigned
	 * first.
	 */
	public brRegOfcAccnt(boolean pResult, String pMsg, String pCeo, String pBizId, String pAddr1, String pAddr2,
						 String pBizIndustry, String pBizCategory, String pTaxType, String pEmail,
						 String pTel, String pHp, String pZip, String pBizName, accntInfo pBankInfo,
						 accntInfo pVAccnt)
	{
		dataType = bnBankingType.REGOFCACCNT;
		mResult = pResult;
		mCmmMsg = pMsg;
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
		mVAccnt = pVAccnt;
	}
	
	/**
	 * Carries only the result and message; all business and account fields stay null, so getVaccnt
	 * returns null.
	 */
	public brRegOfcAccnt(boolean pResult, String pMsg)
	{
		dataType = bnBankingType.REGOFCACCNT;
		mResult = pResult;
		mCmmMsg = pMsg;
	}
	
	/**
	 * Returns the stored reference as it is, or null when no virtual account was set.
	 */
	public accntInfo getVaccnt()
	{
		return mVAccnt;
	}

}
