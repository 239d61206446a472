/*
 * Has the same three fields as the GSASSIGN message but is tagged GSASSIGNCANCEL. In this code,
 * the type tag is what sets it apart from the assign request.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnGsAssignCancel extends bnData
{
	@Element(required=false)
	public String mCrName=null;
	
	@Element 
	public int mSeq;
	@Element
	public int mCarrier;
	
	public bnGsAssignCancel()
	{
		dataType=bnType.GSASSIGNCANCEL;
	}
	
	public bnGsAssignCancel(int seq,int carrier,String crName)
	{
		dataType=bnType.GSASSIGNCANCEL;
		
		mSeq=seq;
		mCarrier=carrier;
		mCrName=crName;
	}
}
