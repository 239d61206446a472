/*
 * DISTPAYTBLDEL message carrying one sequence number. mSeq stays 0 when the no-argument
 * constructor is used.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnDistPayTblDel extends bnData {

	public bnDistPayTblDel() {
		super();
		dataType = bnType.DISTPAYTBLDEL;
	}
	
	public bnDistPayTblDel(int seq) {
		super();
		dataType = bnType.DISTPAYTBLDEL;
		mSeq = seq;
	}

	@Element(required = false)
	public int mSeq;

}
