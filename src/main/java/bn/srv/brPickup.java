package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brPickup extends brData {

	@Element(required = false) public int mOrd;	
	@Element(required = false) public String mPickupTime;

	/**
	 * The no-argument constructor is the one the XML reader uses. Both constructors must set the
	 * same dataType.
	 */
	public brPickup() {
		super();
		dataType = 1059;
	}
	
	public brPickup(int ord, String pickupTime) {
		super();
		dataType = 1059;
		mOrd = ord;
		mPickupTime = pickupTime;
	}
}
