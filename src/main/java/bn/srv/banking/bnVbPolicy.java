/*
 * Request for the virtual account distribution policy, carrying one int guarantee value that stays
 * 0 when it is absent.
 */
package bn.srv.banking;

import bn.srv.bnData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnVbPolicy extends bnData 
{
	
	@Element (required=false)
	public int mGsGurant;
	
	public bnVbPolicy()
	{
		dataType = bnBankingType.VBPOLICY;
	}
	
	public bnVbPolicy(int pGsGurant)
	{
		dataType = bnBankingType.VBPOLICY;
		mGsGurant = pGsGurant;
	}
	
}
