/*
 * A CRLOCREQ message that declares no fields of its own; the constructor only sets dataType.
 */
package bn.srv;

import org.simpleframework.xml.Root;

@Root
public class bnCrLocReq extends bnData {
	public bnCrLocReq() {
		dataType = bnType.CRLOCREQ;
	}
}
