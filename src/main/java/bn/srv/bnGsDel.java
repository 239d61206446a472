package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Request with code 1041. mSeq is a required element.
 */
@Root
public class bnGsDel extends bnData
{
	@Element 
	public int mSeq;

	public bnGsDel()
	{
		dataType=1041;
	}
	
	public bnGsDel(int seq)
	{
		dataType=1041;
		mSeq=seq;
	}
}
