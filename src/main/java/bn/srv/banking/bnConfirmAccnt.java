/*
 * Request message for a bank account confirmation, carrying only the CONFIRMACCNT type code.
 */
package bn.srv.banking;

import bn.srv.bnData;

import org.simpleframework.xml.Root;

@Root
public class bnConfirmAccnt extends bnData 
{
	
	public bnConfirmAccnt()
	{
		dataType = bnBankingType.CONFIRMACCNT;
	}

}
