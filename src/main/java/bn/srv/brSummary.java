/*
 * Count summary tagged SUMMARY: seven required int counts plus an optional searchInf mSk.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brSummary extends brData {
	
	@Element(required = false) public searchInf mSk;	
	@Element public int mReg;
	@Element public int mAssign;
	@Element public int mComplete;
	@Element public int mCancel;
	@Element public int mCard;
	@Element public int mTotal;
	@Element public int mRemain;
	
	/**
	 * Takes the counts in field order with sk last, although mSk is the first field; as fills
	 * mAssign and cp fills mComplete.
	 */
	public brSummary(int reg, int as, int cp,	int cancel, int card, int total, int remain, searchInf sk) {
		super();
		dataType = bnType.SUMMARY;
		mSk = sk;
		mReg = reg;
		mAssign = as;
		mComplete = cp;
		mCancel = cancel;
		mCard = card;
		mTotal = total;
		mRemain = remain;

	}

	public brSummary() {
		super();
		dataType = bnType.SUMMARY;
	}

}
