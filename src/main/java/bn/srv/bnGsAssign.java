/*
 * Request tagged GSASSIGN. It carries a required sequence number, a required carrier number and an
 * optional carrier name for Simple XML.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnGsAssign extends bnData
{
	@Element(required=false)
	public String mCrName=null;
	
	@Element 
	public int mSeq; 
	@Element
	public int mCarrier; 
	
	public bnGsAssign()
	{
		dataType=bnType.GSASSIGN;
	}
	
	public bnGsAssign(int seq,int carrier,String crName)
	{
		dataType=bnType.GSASSIGN;
		
		mSeq=seq;
		mCarrier=carrier;
		mCrName=crName;
	}
}
