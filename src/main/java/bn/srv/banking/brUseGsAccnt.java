/*
 * Message with no fields of its own, told apart only by the USEGSACCNT type its constructor sets.
 */
package bn.srv.banking;

import bn.srv.bnData;

// 가맹점 전용계좌 사용
public class brUseGsAccnt extends bnData {

	//----------------------------------------------------------------------------------------
	// Members

	public brUseGsAccnt() {
		dataType=bnBankingType.USEGSACCNT;
	}
}
