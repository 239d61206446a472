/*
 * Collects the over groups tied to one store as a list of integers. The list is created only on
 * the first add. In XML each entry is written as an "overgroup" element.
 */
package bn.srv.com;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root

public class storeOver {

	//----------------------------------------------------------------------------------------
	// Members

	public storeOver() {}
	public storeOver(String store) {
		mStore=store;
	}

	public void add(int o) {
		if(mOvers==null)
			mOvers=new ArrayList<Integer>();
		mOvers.add(o);
	}

	public boolean hasItem() {
		// False both when nothing was ever added and when the list exists but is empty.
		return mOvers!=null && mOvers.size()>0;
	}

	// 가맹점
	@Element(required=false)
	public String mStore;

	// 오버리스트
	@ElementList(entry="overgroup", required=false)
	public List<Integer> mOvers;
}
