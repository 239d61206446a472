/*
 * OVERAREA2 request like the plain area request, but with an extra mType string. All three
 * constructors create an empty list; they differ in whether they set mUpdate and mType.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.overArea;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnOverArea2 extends bnData
{
	/**
	 * gs전용
	 */
	@Element(required=false)
	public String mName;
	@Element(required=false)
	public int mSeq;
	
	@Element(required=false)
	public boolean mUpdate;
	
	@ElementList(required=false)
	public List<overArea> mItems;
	
	/**
	 * sub agent전용
	 * 
	 * type			"default":default item 
	 * 				else/null:agent item
	 */
	@Element(required=false)
	public String mType;
		
	public bnOverArea2()
	{
		super();
		dataType=bnType.OVERAREA2;
		
		mUpdate=false;
		mItems=new ArrayList<overArea>();
	}
	
	/**
	 * Leaves mType null.
	 */
	public bnOverArea2(boolean updateOrAdd)
	{
		super();
		dataType=bnType.OVERAREA2;
		mItems=new ArrayList<overArea>();
		mUpdate=updateOrAdd;
	}
	
	public void add(overArea item)
	{
		mItems.add(item);
	}
	
	/**
	 * mUpdate is fixed at false here, so a request given a type through this constructor is never
	 * marked as an update.
	 */
	public bnOverArea2(String defaultOverArea)
	{
		super();
		dataType=bnType.OVERAREA2;
		mUpdate=false;
		mItems=new ArrayList<overArea>();
		mType=defaultOverArea;
	}
	

}
