/*
 * An AGENTDEL message naming one agent sequence as a string; the element is optional in XML.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnAgentDel extends bnData {
	@Element(required=false)
	public String mSeq;

	public bnAgentDel() {
		dataType = bnType.AGENTDEL;
	}
	
	public bnAgentDel(String seq) {
		dataType = bnType.AGENTDEL;
		mSeq = seq;
	}
}
