/*
 * Postal code search request under ZIPSEARCH (1066) whose single optional field is the search
 * keyword.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnZipSearch extends bnData
{
	@Element(required = false)
	public String mKwd;
	
	public bnZipSearch()
	{
		dataType = bnType.ZIPSEARCH;
	}
	
	public bnZipSearch(String kwd)
	{
		dataType = bnType.ZIPSEARCH;
		mKwd = kwd;
	}
}
