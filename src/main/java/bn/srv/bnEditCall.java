/*
 * EDITCALL message carrying a list of editItem entries.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.editItem;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnEditCall extends bnData {

	public bnEditCall() {
		super();
		dataType = bnType.EDITCALL;
	}

	/**
	 * mItems starts out null, so the list is created on first add. A message with no items leaves
	 * it null, and the optional element is left out of the XML.
	 */
	public void add(editItem item) {
		if (mItems==null) mItems = new ArrayList<editItem>();
		mItems.add(item);
	}
	
	@ElementList(required = false)
	public List<editItem> mItems;
}
