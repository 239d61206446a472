/*
 * Request for the uncollected list under UNCOLLECTLIST (1106), carrying a sales type, a sequence
 * number and a start and end bound, all as optional strings.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnUncollectList extends bnData
{
	@Element(required = false)
	public String mType;//매출구분(PP선불제,CM현금수금))
	@Element(required = false)
	public String mSeq;//사원번호,가맹점번호
	/**
	 * Start and end are kept as raw strings; no format or order between them is checked here.
	 */
	@Element(required = false)
	public String mStart;
	@Element(required = false)
	public String mEnd;
	
	public bnUncollectList()
	{
		dataType = bnType.UNCOLLECTLIST;
	}
	
	public bnUncollectList(String type, String seq, String start, String end)
	{
	  	dataType = bnType.UNCOLLECTLIST;
		mType = type;
		mSeq = seq;
		mStart = start;
		mEnd = end;
	}
}
