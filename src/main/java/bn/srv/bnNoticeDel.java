/*
 * NOTICEDEL request holding a list of sequence numbers and an optional type string.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnNoticeDel extends bnData
{
	@ElementList(required=false)
	public List<Integer> mItems; 
	
	@Element(required=false)
	public String mType;

	public bnNoticeDel()
	{
		super();
		dataType=bnType.NOTICEDEL;
	}
		
	/**
	 * Creates the list on first use, so a request with no adds keeps mItems null and omits it.
	 * Duplicate numbers are added again.
	 */
	public void add(int seq)
	{
		if(mItems==null)
		{
			mItems=new ArrayList<Integer>();
		}
		
		mItems.add(seq);
	}
}
