/*
 * OVERAREAGROUP2 request with no payload beyond its type tag.
 */
package bn.srv;

import org.simpleframework.xml.Root;

@Root
public class bnOverAreaGroup2 extends bnData
{
	public bnOverAreaGroup2()
	{
		super();
		dataType=bnType.OVERAREAGROUP2;
	}
}
