/*
 * Result of deleting a store tagged STOREDEL: a success flag, an mSeq string and a message, all
 * optional.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brStoreDel extends brData {

	@Element(required = false) public boolean mSuc;
	@Element(required = false) public String mSeq;
	@Element(required = false) public String mMsg;

	public brStoreDel() {
		super();
		dataType = bnType.STOREDEL;
	}

	public brStoreDel(boolean suc, String seq, String msg) {
		super();
		dataType = bnType.STOREDEL;
		mSuc = suc;
		mSeq = seq;
		mMsg = msg;
	}
}
