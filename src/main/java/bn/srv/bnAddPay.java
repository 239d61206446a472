/*
 * An ADDPAY message that carries two integers, mOrd and mAdd; either element may be missing when
 * read from XML.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnAddPay extends bnData {
	@Element(required=false)
	public int mAdd = 0;
	
	@Element(required=false)
	public int mOrd;
	
	public bnAddPay() {
		dataType = bnType.ADDPAY;
	}
	
	public bnAddPay(int ord, int add) {
		dataType = bnType.ADDPAY;
		mOrd = ord;
		mAdd = add;
	}
}
