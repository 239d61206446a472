/*
 * NOTICE paging request. mPage and mCpp are required ints and stay 0 when built with the no-arg
 * constructor.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnNotice extends bnData
{
	@Element 
	public int mPage; 
	@Element
	public int mCpp;
	
	public bnNotice()
	{
		dataType=bnType.NOTICE;
	}
	
	public bnNotice(int page,int cpp)
	{
		dataType=bnType.NOTICE;
		mPage=page;
		mCpp=cpp;
	}
}
