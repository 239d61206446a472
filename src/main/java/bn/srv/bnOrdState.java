/*
 * ORDSTATE message with two required ints, mOrder and mAssign, and an optional changeState.
 */
package bn.srv;

import nn.com.changeState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnOrdState extends bnData
{
	@Element
	public int mOrder; 
	@Element
	public int mAssign; 
	
	/**
	 * When null, this element is left out of the written XML.
	 */
	@Element(required=false)
	public changeState mState;
	
	public bnOrdState()
	{
		dataType=bnType.ORDSTATE;
	}
	
	public bnOrdState(int order,int assign,changeState state)
	{
		dataType=bnType.ORDSTATE;
		
		mOrder=order;
		mAssign=assign;
		mState=state;
	}
}
