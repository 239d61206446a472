/*
 * An ALIVE message carrying an optional integer key.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnAlive extends bnData {
	@Element(required=false)
	public int mKey;

	public bnAlive() {
		dataType = bnType.ALIVE;
	}
	
	public bnAlive(int key) {
		dataType = bnType.ALIVE;
		mKey = key;
	}
}
