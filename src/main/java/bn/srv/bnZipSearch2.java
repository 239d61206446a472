/*
 * Has the same keyword-only shape as bnZipSearch but uses ZIPSEARCH2 (1071), so a receiver can
 * tell the two requests apart.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnZipSearch2 extends bnData
{
	@Element(required = false)
	public String mKwd;
	
	public bnZipSearch2()
	{
		dataType = bnType.ZIPSEARCH2;
	}
	
	public bnZipSearch2(String kwd)
	{
		dataType = bnType.ZIPSEARCH2;
		mKwd = kwd;
	}
}
