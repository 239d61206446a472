package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Request with code 1020. mPage and mCpp are both required elements.
 */
@Root
public class bnNotice extends bnData
{
	@Element 
	public int mPage; 
	@Element
	public int mCpp;
	
	public bnNotice()
	{
		dataType=1020;
	}
	
	public bnNotice(int page,int cpp)
	{
		dataType=1020;
		mPage=page;
		mCpp=cpp;
	}
}
