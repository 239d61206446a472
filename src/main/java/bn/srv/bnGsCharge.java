/*
 * GSCHARGE message with an id, an amount and a comment. All three are optional elements, so any
 * may be absent when the XML is read back.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnGsCharge extends bnData
{
	@Element(required=false)
	public String mId;
	@Element(required=false)
	public int mMoney;
	@Element(required=false)
	public String mComment;

	public bnGsCharge()
	{
		dataType=bnType.GSCHARGE;
	}
	
	/**
	 * Leaves mComment null, and as an optional element it is left out of the written XML.
	 */
	public bnGsCharge(String id,int money)
	{
		dataType=bnType.GSCHARGE;
		
		mId=id;
		mMoney=money;
	}
	
	public bnGsCharge(String id,int money,String comment)
	{
		dataType=bnType.GSCHARGE;
		
		mId=id;
		mMoney=money;
		mComment=comment;
	}
}
