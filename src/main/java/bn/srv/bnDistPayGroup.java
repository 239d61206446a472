/*
 * DISTPAYGROUP message with no fields beyond the type code and the base-class fields.
 */
package bn.srv;

import org.simpleframework.xml.Root;

@Root
public class bnDistPayGroup extends bnData {

	public bnDistPayGroup() {
		super();
		dataType = bnType.DISTPAYGROUP;
	}

}
