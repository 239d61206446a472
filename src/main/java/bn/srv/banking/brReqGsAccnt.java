/*
 * Carries a request or reply for registering a store's dedicated account as an XML message, tagged
 * REQGSACCNT by every constructor. The empty constructor lets the XML reader fill the annotated
 * fields. The other two fill a reply from either a ready gsAccnt or its parts, plus the virtual
 * account info.
 */
package bn.srv.banking;

import bn.srv.brData;

import nn.com.banking.accntInfo;
import nn.com.banking.gsAccnt;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
// 가맹점 전용계좌 등록 요청
public class brReqGsAccnt extends brData {

	//----------------------------------------------------------------------------------------
	// Members

	public brReqGsAccnt() {
		dataType=bnBankingType.REQGSACCNT;
	}

	public brReqGsAccnt(int seq, boolean result, String msg, gsAccnt i, accntInfo vi) {

		dataType=bnBankingType.REQGSACCNT;

		mSeq=seq;
		mResult=result;
		mMsg=msg;
		// The message goes into both mMsg and the inherited mCmmMsg, so readers of either field
		// get the same text.
		mCmmMsg=msg;

		mInfo=i;
		mVAccnt=vi;
	}


	public brReqGsAccnt(int seq, boolean result, String msg, boolean isEnable, String accntName, String code, String seleno, String payCode, String ownId, String memo, boolean isGs, float chargeRatio, accntInfo vi) {

		dataType=bnBankingType.REQGSACCNT;

		mSeq=seq;
		mResult=result;
		mMsg=msg;
		mCmmMsg=msg;

		// The nine parts are handed to gsAccnt in the same order this constructor takes them.
		mInfo=new gsAccnt(isEnable, accntName, code, seleno, payCode, ownId, memo, isGs, chargeRatio);
		mVAccnt=vi;

	}

	// 요청 일련번호
	@Element(required=false)
	public int mSeq;

	// 응답결과
	@Element(required=false)
	public boolean mResult;

	// 응답메세지
	@Element(required=false)
	public String mMsg;

	// 전용계좌 정보
	@Element(required=false)
	public gsAccnt mInfo;

	// 생성된 가상계좌 정보
	@Element(required=false)
	public accntInfo mVAccnt;
}
