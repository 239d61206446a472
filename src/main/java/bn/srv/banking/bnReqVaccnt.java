/*
 * Request to enable virtual account use for an ordinary store, carrying the store id, a use flag,
 * a tax bill flag, a VAT rate and a refund account.
 */
package bn.srv.banking;

import bn.srv.bnData;

import nn.com.banking.accntInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnReqVaccnt extends bnData 
{
	
	@Element (required=false)
	public String mStore;
	
	@Element (required=false)
	public boolean mUse;
	
	@Element (required=false)
	public boolean mTaxBill;
	
	@Element (required=false)
	public float mVat;
	
	@Element (required=false)
	public accntInfo mRefund;

	public bnReqVaccnt()
	{
		dataType = bnBankingType.REQVACCNT;
	}
	
	/**
	 * Parameter names differ from the fields: pStoreId goes to mStore, pUseAccnt to mUse, and
	 * pVatRate to mVat.
	 */
	public bnReqVaccnt(String pStoreId, boolean pUseAccnt, boolean pTaxBill, float pVatRate, accntInfo pRefund)
	{
		dataType = bnBankingType.REQVACCNT;
		mStore = pStoreId;
		mUse = pUseAccnt;
		mTaxBill = pTaxBill;
		mVat = pVatRate;
		mRefund = pRefund;
	}
	
}
