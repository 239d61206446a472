/*
 * Carries an order number and a pickup time string, tagged PICKUP; both elements may be absent
 * when read.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brPickup extends brData {

	@Element(required = false) public int mOrd;	
	@Element(required = false) public String mPickupTime;

	public brPickup() {
		super();
		dataType = bnType.PICKUP;
	}
	
	public brPickup(int ord, String pickupTime) {
		super();
		dataType = bnType.PICKUP;
		mOrd = ord;
		mPickupTime = pickupTime;
	}
}
