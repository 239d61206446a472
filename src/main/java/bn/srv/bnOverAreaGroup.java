/*
 * OVERAREAGROUP request with no payload beyond its type tag.
 */
package bn.srv;

import org.simpleframework.xml.Root;

@Root
public class bnOverAreaGroup extends bnData
{
	public bnOverAreaGroup()
	{
		super();
		dataType=bnType.OVERAREAGROUP;
	}
}
