/*
 * Response tagged PREPAYLIST holding prepayItem entries; the list starts empty and callers append
 * to mItems directly, since there is no add method.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.prepayItem;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brPrepayList extends brData {

	@ElementList(required = false)
	public List<prepayItem> mItems = new ArrayList<prepayItem>();

	public brPrepayList() {
		super();
		dataType = bnType.PREPAYLIST;
	}
}
