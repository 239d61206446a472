/*
 * Carries a request or reply for applying or changing a store's virtual account as an XML message,
 * tagged REQVACCNT by every constructor. Replies are built either from a ready storeVaccnt or from
 * its parts, which are wrapped into a new storeVaccnt.
 */
package bn.srv.banking;

import bn.srv.brData;

import nn.com.banking.accntInfo;
import nn.com.banking.storeVaccnt;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
// 가상계좌 적용 및 변경
public class brReqVaccnt extends brData {

	//----------------------------------------------------------------------------------------
	// Members

	public brReqVaccnt() {
		dataType=bnBankingType.REQVACCNT;
	}

	public brReqVaccnt(String store, boolean result, String msg, storeVaccnt i) {

		dataType=bnBankingType.REQVACCNT;

		mStore=store;
		mResult=result;
		mMsg=msg;
		// The message is kept in both mMsg and the inherited mCmmMsg.
		mCmmMsg=msg;

		mInfo=i;
	}

	public brReqVaccnt(String store, boolean result, String msg, boolean isExt, boolean isEnable, float chargeRatio, String accntName, String code, String seleno, String payCode, String ownId, String memo, accntInfo i) {

		dataType=bnBankingType.REQVACCNT;

		mStore=store;
		mResult=result;
		mMsg=msg;
		mCmmMsg=msg;

		mInfo=new storeVaccnt(isExt, isEnable, chargeRatio, accntName, code, seleno, payCode, ownId, memo, i);
	}

	// 가맹점 코드
	@Element(required=false)
	public String mStore;

	// 응답결과
	@Element(required=false)
	public boolean mResult;

	// 응답메세지
	@Element(required=false)
	public String mMsg;

	// 가상계좌 정보
	@Element(required=false)
	public storeVaccnt mInfo;
}
