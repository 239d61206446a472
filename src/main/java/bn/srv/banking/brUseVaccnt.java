/*
 * Message with no fields of its own, told apart only by the USEVACCNT type its constructor sets.
 */
package bn.srv.banking;

import bn.srv.brData;

// 가상계좌 사용/미사용
public class brUseVaccnt extends brData {

	//----------------------------------------------------------------------------------------
	// Members

	public brUseVaccnt() {
		dataType=bnBankingType.USEVACCNT;
	}
}
