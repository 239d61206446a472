/*
 * PPAYGET request naming one store. The no-argument form leaves mStore null, so no store element
 * is written.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnGetPpay extends bnData {
	public bnGetPpay() {
		super();
		dataType = bnType.PPAYGET;
	}
	public bnGetPpay(String mStore) {
		super();
		dataType = bnType.PPAYGET;
		this.mStore = mStore;
	}
	@Element(required = false)
	public String mStore;
}
