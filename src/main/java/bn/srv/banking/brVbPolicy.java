/*
 * Carries the membership payment setting as an XML message tagged VBPOLICY. Replies come from a
 * result flag and a message, optionally with the guarantee setting copied from a bnVbPolicy.
 */
package bn.srv.banking;

import bn.srv.brData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
// 맴버십 결제 설정
public class brVbPolicy extends brData {

	//----------------------------------------------------------------------------------------
	// Members

	public brVbPolicy() {
		dataType=bnBankingType.VBPOLICY;
	}

	public brVbPolicy(boolean r, String msg) {
		dataType=bnBankingType.VBPOLICY;
		mResult=r;
		// mMsg is left unset here; the text only goes to the inherited mCmmMsg, and mGsGurant
		// stays 0.
		mCmmMsg=msg;
	}

	public brVbPolicy(boolean r, String msg, bnVbPolicy p) {
		dataType=bnBankingType.VBPOLICY;
		mResult=r;
		mCmmMsg=msg;
		// p must not be null, since its mGsGurant is read directly.
		mGsGurant=p.mGsGurant;
	}

	// 응답결과
	@Element(required=false)
	public boolean mResult;

	// 허브거래 보증금 사용 가맹점
	@Element(required=false)
	public int mGsGurant;
}
