/*
 * OVERAREA request carrying a name, a sequence, an update flag and a list of overArea items
 * appended one at a time through add.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.overArea;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnOverArea extends bnData
{
	@Element(required=false)
	public String mName;
	@Element(required=false)
	public int mSeq;
	
	@Element(required=false)
	public boolean mUpdate;
	
	@ElementList(required=false)
	public List<overArea> mItems;
	
	/**
	 * Both constructors create an empty list, so add can be called straight away; the no-arg form
	 * also sets mUpdate false.
	 */
	public bnOverArea()
	{
		super();
		dataType=bnType.OVERAREA;
		
		mUpdate=false;
		mItems=new ArrayList<overArea>();
	}
	
	public bnOverArea(boolean updateOrAdd)
	{
		super();
		dataType=bnType.OVERAREA;
		mItems=new ArrayList<overArea>();
		mUpdate=updateOrAdd;
	}
	
	public void add(overArea item)
	{
		mItems.add(item);
	}
}
