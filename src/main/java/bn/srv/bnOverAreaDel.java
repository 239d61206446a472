/*
 * OVERAREADEL request naming one entry by mSeq; the no-arg form leaves mSeq at 0.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnOverAreaDel extends bnData
{
	@Element(required=false)
	public int mSeq;
	
	public bnOverAreaDel()
	{
		super();
		dataType=bnType.OVERAREADEL;
	}
	
	public bnOverAreaDel(int seq)
	{
		super();
		dataType=bnType.OVERAREADEL;
		mSeq=seq;
	}
}
