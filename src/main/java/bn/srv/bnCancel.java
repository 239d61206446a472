/*
 * A CANCEL message naming one sequence number, which must be present in XML.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnCancel extends bnData {
	@Element
	public int mSeq;
	
	public bnCancel() {
		dataType = bnType.CANCEL;
	}
	
	public bnCancel(int seq) {
		dataType = bnType.CANCEL;
		mSeq = seq;
	}

}
