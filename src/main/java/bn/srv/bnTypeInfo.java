/*
 * Carries an entity and category pair under the TYPEINFO code (900) as XML; both strings are
 * optional and may stay null.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnTypeInfo extends bnData
{
	@Element(required = false)
	public String mEntity;
	@Element(required = false)
	public String mCategory;

  public bnTypeInfo()
  {
  	dataType = bnType.TYPEINFO;
  }

	public bnTypeInfo(String mEntity,String mCategory)
	{
  	dataType = bnType.TYPEINFO;
		this.mEntity = mEntity;
		this.mCategory = mCategory;
	}
}
