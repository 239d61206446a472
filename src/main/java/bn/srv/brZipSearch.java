/*
 * Reply tagged ZIPSEARCH holding result strings; the list starts empty and add appends one string
 * per call.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brZipSearch extends brData {
	
	@ElementList(required = false) public List<String> mItems = new ArrayList<String>();

	public brZipSearch() {
		super();
		
		dataType = bnType.ZIPSEARCH;
	}
	
	public void add(String item) {
		mItems.add(item);
	}
}
