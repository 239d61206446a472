/*
 * Guarantee list request message whose only payload is an optional type string, tagged with the
 * GURANTLIST code.
 */
package bn.srv.banking;

import bn.srv.bnData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnGurantList extends bnData 
{
	@Element (required=false)
	public String mType;
	
	public bnGurantList()
	{
		dataType = bnBankingType.GURANTLIST;
	}
	
	public bnGurantList(String pType)
	{
		dataType = bnBankingType.GURANTLIST;
		mType = pType;
	}
}
