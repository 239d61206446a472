/*
 * Message for agreeing to global standard account use, with the account, bank name, global id,
 * holder name and virtual account provider as optional strings.
 */
package bn.srv.banking;

import bn.srv.bnData;

import org.simpleframework.xml.Element;

public class bnUseGsAccnt extends bnData 
{
	
	@Element (required=false)
	public String mAccnt;
	
	@Element (required=false)
	public String mBankName;
	
	@Element (required=false)
	public String mGlobalId;
	
	@Element (required=false)
	public String mName;
	
	@Element (required=false)
	public String mVaccntProvider;
	
	public bnUseGsAccnt()
	{
		dataType = bnBankingType.USEGSACCNT;
	}

}
