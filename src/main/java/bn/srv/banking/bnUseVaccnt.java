/*
 * Message for agreeing to the virtual account distribution contract, carrying only its type code.
 */
package bn.srv.banking;

import bn.srv.bnData;

public class bnUseVaccnt extends bnData 
{
	
	public bnUseVaccnt()
	{
		dataType = bnBankingType.USEVACCNT;
	}
	
}
