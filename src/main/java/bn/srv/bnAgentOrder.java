/*
 * An AGENTORD request for one page of an agent's orders, selected by mAgSeq.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnAgentOrder extends bnData {
	@Element(required=false)
	public String mAgSeq;
	
	@Element	
	public int mPage;
	
	@Element
	public int mCpp;
	
	public bnAgentOrder() {
		// Sets the type through the superclass constructor.
		super(bnType.AGENTORD);
	}
}
