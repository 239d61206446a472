/*
 * Extends a deposit entry with the kind, name and code of the store or office it belongs to.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bcDepositEx extends bcDeposit {

	//----------------------------------------------------------------------------------------
	// Members

	public bcDepositEx(String t, String n, String br, String io, String tt, int a, String sy, String tm) {

		mType=t;

		mName=n;
		mSeq=br;

		// bcDeposit
		mIoType= io;
		mTrType=tt;

		mAmount=a;

		mSummary=sy;

		// The time is stored as given, without the 19-character cut that the bcDeposit constructor
		// applies.
		mTime= tm;
	}

	// 가맹점/오피스 구분
	@Element(required=false)
	public String mType;

	// 가맹점명/오피스명
	@Element(required=false, data=true)
	public String mName;

	// 가맹점코드/오피스코드
	@Element(required=false)
	public String mSeq;
}
