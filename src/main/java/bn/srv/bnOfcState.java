/*
 * OFCSTATE message carrying an office state, a delay value, a store name and an mOthers flag, all
 * optional elements.
 */
package bn.srv;

import nn.com.officeState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnOfcState extends bnData
{
	@Element(required=false)
	public officeState mState;
	
	@Element(required=false)
	public int mOfcDelay;
	
	@Element(required=false)
	public String mStore;
	
	/**
	 * Primitive fields cannot be null, so false here and 0 in mOfcDelay are still written.
	 */
	@Element(required=false)
	public boolean mOthers;
	
	public bnOfcState()
	{
		dataType=bnType.OFCSTATE;
	}
	
	public bnOfcState(officeState state,int ofcDelay,String store,boolean others)
	{
		dataType=bnType.OFCSTATE;
		
		mState=state;
		mOfcDelay=ofcDelay;
		mStore = store;
		mOthers = others;
	}
}
