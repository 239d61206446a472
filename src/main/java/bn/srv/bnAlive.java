package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnAlive extends bnData {
	/**
	 * Optional, so an absent element reads back as 0.
	 */
	@Element(required=false)
	public int mKey;

	public bnAlive() {
		dataType = 1052;
	}
	
	public bnAlive(int key) {
		dataType = 1052;
		mKey = key;
	}
}
