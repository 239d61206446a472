/*
 * Withdrawal request with no fields; it only sets its data type to EM_WITHDRAWAL.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Root;

@Root
public class beWithdrawalReq extends bnData {

	public beWithdrawalReq() {
		super(); 	dataType=bnType.EM_WITHDRAWAL; 
	}
}
