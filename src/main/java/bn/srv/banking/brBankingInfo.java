/*
 * Response to the banking info request, sharing the BANKINGINFO code with bnBankingInfo. It
 * returns business registration details plus two qAccntInfo entries, one in mBankInfo and one in
 * mVBankInfo. Every field is optional in the XML, so a reader must allow any of them, including
 * both account entries, to be null.
 */
package bn.srv.banking;

import bn.srv.brData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brBankingInfo extends brData 
{

	@Element (required=false)
	public String			mCeo;
	
	@Element (required=false)
	public String			mBizId;
	
	@Element (required=false)
	public String			mAddr1;
	
	@Element (required=false)
	public String			mAddr2;
	
	@Element (required=false)
	public String			mBizIndustry;
	
	@Element (required=false)
	public String			mBizCategory;
	
	@Element (required=false)
	public String			mTaxType;
	
	@Element (required=false)
	public String			mEmail;
	
	@Element (required=false)
	public String			mTel;
	
	@Element (required=false)
	public String			mHp;
	
	@Element (required=false)
	public String			mZip;
	
	@Element (required=false)
	public String			mBizName;
	
	@Element (required=false)
	public qAccntInfo		mBankInfo;
	
	@Element (required=false)
	public qAccntInfo		mVBankInfo;

	public brBankingInfo()
	{
		dataType = bnBankingType.BANKINGINFO;
	}
	
	/**
	 * Fills every field from its argument in declaration order; both account arguments are stored
	 * by reference, so passing the same object twice makes the two fields share it.
	 */
	public brBankingInfo(String pCeo, String pBizId, String pAddr1, String pAddr2,
						 String pBizIndustry, String pBizCategory, String pTaxType, 
						 String pEmail, String pTel, String pHp, String pZip, 
						 String pBizName, qAccntInfo pBankInfo, qAccntInfo pVBankInfo)
	{
		dataType = bnBankingType.BANKINGINFO;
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
		mVBankInfo = pVBankInfo;
		
	}
	
}
