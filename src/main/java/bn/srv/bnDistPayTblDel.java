package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Type 1074. The no-argument constructor leaves mSeq at 0.
 */
@Root
public class bnDistPayTblDel extends bnData {

	public bnDistPayTblDel() {
		super();
		dataType = 1074;
	}
	
	public bnDistPayTblDel(int seq) {
		super();
		dataType = 1074;
		mSeq = seq;
	}

	@Element(required = false)
	public int mSeq;

}
