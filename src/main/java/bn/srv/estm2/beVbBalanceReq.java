/*
 * Balance request with no fields; it only sets its data type to EM_VBBALANCE.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Root;

@Root
public class beVbBalanceReq extends bnData {

	public beVbBalanceReq() {
		super(); 	dataType=bnType.EM_VBBALANCE; 
	}

}
