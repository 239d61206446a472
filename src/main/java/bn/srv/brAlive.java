/*
 * Keep-alive message under ALIVE (1052) carrying one optional integer, which is 0 when not set.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brAlive extends brData
{
	@Element(required = false)
	public int mVal;
	
	public brAlive()
	{
		dataType = bnType.ALIVE;
	}
	
	public brAlive(int val)
	{
		dataType = bnType.ALIVE;
		mVal = val;
	}
}
