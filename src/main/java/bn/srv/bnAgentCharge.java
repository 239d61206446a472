/*
 * An AGENTCHARGE message pairing an optional id with an amount of money.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnAgentCharge extends bnData {
	@Element(required=false)
	public String mId;
	
	/**
	 * Required in XML, so a document without it fails to deserialize.
	 */
	@Element
	public int mMoney;
	
	public bnAgentCharge() {
		dataType = bnType.AGENTCHARGE;
	}
	
	public bnAgentCharge(String id, int money) {
		
		dataType = bnType.AGENTCHARGE;
		
		mId = id;
		mMoney = money;
	}
}
