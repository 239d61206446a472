/*
 * Agent deletion reply under AGENTDEL (1040), with a success flag, the agent's sequence string and
 * a message, all set by the three-argument constructor.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brAgentDel extends brData
{
	@Element
	public boolean mSuc;
	@Element(required = false)
	public String mSeq; // 대리점 고유번호
	@Element(required = false)
	public String mMsg;
	
	public brAgentDel()
	{
  	dataType = bnType.AGENTDEL;
	}
	
	public brAgentDel(boolean suc, String seq, String msg)
	{
  	dataType = bnType.AGENTDEL;
    mSuc = suc;
    mSeq = seq;
    mMsg = msg;
	}
}
