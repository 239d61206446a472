/*
 * GSDEL request that names one record by its required sequence number.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnGsDel extends bnData
{
	@Element 
	public int mSeq;

	public bnGsDel()
	{
		dataType=bnType.GSDEL;
	}
	
	public bnGsDel(int seq)
	{
		dataType=bnType.GSDEL;
		mSeq=seq;
	}
}
