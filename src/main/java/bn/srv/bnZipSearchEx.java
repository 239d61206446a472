/*
 * Keyword search request under ZIPSEARCHEX (1086) with an added mIsDoro flag. The zero- and
 * one-argument constructors set the flag to false, and only the two-argument form can set it to
 * true.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnZipSearchEx extends bnData
{
	@Element(required = false)
	public String mKwd;
	@Element(required = false)
	public boolean mIsDoro;
	
	public bnZipSearchEx()
	{
		dataType = bnType.ZIPSEARCHEX;
		mIsDoro = false;
	}
	
	public bnZipSearchEx(String kwd)
	{
		dataType = bnType.ZIPSEARCHEX;
		mKwd = kwd;
		mIsDoro = false;
	}
	
	public bnZipSearchEx(String kwd, boolean isDoro)
	{
		dataType = bnType.ZIPSEARCHEX;
		mKwd = kwd;
		mIsDoro = isDoro;
	}
}
