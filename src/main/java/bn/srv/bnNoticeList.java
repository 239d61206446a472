/*
 * NOTICELIST request: mPage and mCpp are written as attributes of the root element, and mToType as
 * a required child element.
 */
package bn.srv;

import nn.com.entType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnNoticeList extends bnData
{
	@Attribute
	public int mPage; 
	@Attribute
	public int mCpp; 
	/**
	 * The no-arg constructor leaves this null even though it is required, so it has to be set
	 * before the message is written.
	 */
	@Element
	public entType mToType;
	
	public bnNoticeList()
	{
		dataType=bnType.NOTICELIST;
	}
	
	public bnNoticeList(int page,int cpp,entType toType)
	{
		dataType=bnType.NOTICELIST;
		
		mPage=page;
		mCpp=cpp;
		mToType=toType;
	}
}
