/*
 * Holds one bank account lookup as XML: bank name and code, account number and holder. Bank fields
 * come either as strings or from a bankInfo's mName and mCd.
 */
package bn.srv.banking;

import nn.com.banking.bankInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
// 계좌정보 요청
public class qAccntInfo {

	//----------------------------------------------------------------------------------------
	// Members

	public qAccntInfo() {}

	public qAccntInfo(String bank, String bankCd, String accnt, String accntName) {

		mBank=bank;
		mBankCd=bankCd;

		mAccnt=accnt;
		mAccntName=accntName;
	}

	public qAccntInfo(bankInfo bi) {

		// Only the bank side is set here; mAccnt and mAccntName stay null.
		mBank=bi.mName;
		mBankCd=bi.mCd;
	}

	public qAccntInfo(bankInfo bi, String accnt, String accntName) {

		mBank=bi.mName;
		mBankCd=bi.mCd;

		mAccnt=accnt;
		mAccntName=accntName;
	}

	// 은행명
	@Element(required=false)
	public String mBank;

	// 은행코드
	@Element(required=false)
	public String mBankCd;

	// 계좌번호
	@Element(required=false)
	public String mAccnt;

	// 예금주
	@Element(required=false)
	public String mAccntName;
}
