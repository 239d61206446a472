/*
 * Holds gpsAddr points for one store, tagged STOREAREA; the list starts empty and add appends to
 * it, so mItems is non-null unless reassigned.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.gpsAddr;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brStoreArea extends brData {

	@ElementList(required = false) public List<gpsAddr> mItems = new ArrayList<gpsAddr>();
	@Element(required = false) public String mStore;

	public brStoreArea() {
		super();
		dataType = bnType.STOREAREA;
	}

	public brStoreArea(String store) {
		super();
		dataType = bnType.STOREAREA;
		mStore = store;
	}
	
	public void add(gpsAddr item) {
		mItems.add(item);
	}
}
