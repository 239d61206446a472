/*
 * Agent charge reply under AGENTCHARGE (1014), holding the agent id, the charged amount, a result
 * flag and a message; the full constructor copies all four as given.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brAgentCharge extends brData
{
	@Element(required = false)
	public String mId;
	@Element
	public int mMoney;	// 충전금액
	@Element
	public boolean mResult;
	@Element(required = false)
	public String mMsg;	// 메시지

	public brAgentCharge(String mId, int mMoney, boolean mResult, String mMsg)
	{
  	dataType = bnType.AGENTCHARGE;
		this.mId = mId;
		this.mMoney = mMoney;
		this.mResult = mResult;
		this.mMsg = mMsg;
	}

	public brAgentCharge()
	{
  	dataType = bnType.AGENTCHARGE;
	}
}
