/*
 * Reply tagged STOREADDR with a list of store strings, a list of storeAddr entries, and an
 * optional result flag and message.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.storeAddr;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brStoreAddr extends brData {

	@ElementList(required = false) public List<String> mStore = new ArrayList<String>();	
	@ElementList(required = false) public List<storeAddr> mAddr = new ArrayList<storeAddr>();
	@Element(required = false) public boolean mResult = false;
	@Element(required = false) public String mMsg = null;

	public brStoreAddr() {
		super();
		dataType = bnType.STOREADDR;
	}
	
	/**
	 * The String overload feeds mStore and the storeAddr overload feeds mAddr; a bare null
	 * argument matches both and does not compile.
	 */
	public void add(String inf) {
		mStore.add(inf);
	}
	
	public void add(storeAddr inf) {
		mAddr.add(inf);
	}
}
