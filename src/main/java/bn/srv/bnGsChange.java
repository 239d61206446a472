/*
 * Carries a GSCHANGE request: a sequence, an order number, a required from/to pair of ints and an
 * optional name for each end.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnGsChange extends bnData
{
	@Element 
	public int mSeq;
	@Element
	public int mFrom;
	@Element
	public int mTo;
	@Element(required=false)
	public String mFromName;
	@Element(required=false)
	public String mToName;
	@Element
	public int mOrd;
	
	public bnGsChange()
	{
		dataType=bnType.GSCHANGE;
	}
	
	/**
	 * The argument order (seq, ord, from, fromName, to, toName) differs from the field order, with
	 * each number followed by its name.
	 */
	public bnGsChange(int seq,int ord,int from,String fromName,int to,String toName)
	{
		dataType=bnType.GSCHANGE;
		
		mSeq=seq;
		mFrom=from;
		mTo=to;
		mFromName=fromName;
		mToName=toName;
		mOrd=ord;
	}
}
