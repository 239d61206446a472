/*
 * Summary request for uncollected amounts under UNCOLLECTINFO (1105); its only payload is the
 * optional sales type string.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnUncollectInfo extends bnData
{
	@Element(required = false)
	public String mType;	// 매출구분(PP선불제,CM현금수금)

  public bnUncollectInfo()
  {
  	dataType = bnType.UNCOLLECTINFO;
  }

	public bnUncollectInfo(String mType)
	{
  	dataType = bnType.UNCOLLECTINFO;
		this.mType = mType;
	}	
}
