/*
 * Holds one money movement as XML: direction, type, amount, summary, time, counterparty, linked
 * order and account kind. Its helpers compare movements by type, order, amount and a local id.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bcDeposit {

	//----------------------------------------------------------------------------------------
	// Members

	public bcDeposit() {}

	public bcDeposit(String io, String t, int a, String tm, String sy, String w, int og, boolean ivb) {

		mIoType=io;
		mTrType=t;
		mAmount=a;

		mSummary=sy;

		// 초 단위 이하 제거
		mTime=(tm!=null && tm.length()>19 ? tm.substring(0, 19) : tm);	// yyyy-MM-dd HH:mm:ss

		mWho=w;
		mOrder=og;
		mIsVb=ivb;
	}

	public boolean sameTrType(String tt) {
		return  (mTrType!=null && mTrType.equals(tt));
	}

	public boolean sameOrder(int og) {
		// An order of 0 or less never matches, even against itself.
		return  (mOrder>0 && mOrder==og);
	}

	public boolean isOrderTrade() {
		return  (mOrder>0);
	}

	public boolean sameOrderTrade(bcDeposit di) {
		// Unlike sameOrder, two entries with order 0 can match here, provided type and amount
		// agree.
		return (
			mOrder==di.mOrder &&
			di.mTrType.equals(mTrType) &&
			mAmount==di.mAmount
		);
	}

	public boolean isNgAmount(int a) {
		// True when a is the negation of this amount: mAmount 5000 matches a = -5000.
		return (-mAmount==a);
	}

	public void setUid(int u) {
		mUid=u;
	}

	public int getUid() { return mUid; }

	public boolean sameUid(bcDeposit di) {
		return (mUid==di.mUid);
	}

	/**
	 * Carries no annotation, so it stays out of the XML form and only serves local matching
	 * through sameUid.
	 */
	private int mUid;

	// 유입/유출 구분
	@Element(required=false)
	public String mIoType;

	// 금액 타입
	@Element(required=false)
	public String mTrType;

	// 금액
	@Element(required=false)
	public int mAmount;

	// 계좌요약
	@Element(required=false, data=true)
	public String mSummary;

	// 발생일시(yyyy-MM-dd HH:mm:ss)
	@Element(required=false)
	public String mTime;

	// 거래자 정보
	@Element(required=false, data=true)
	public String mWho;

	// 연동 주문번호(0보다 크면 주문성 거래)
	@Element(required=false)
	public int mOrder;

	// 회원계좌 여부(true:가상계좌, false:전용계좌)
	@Element(required=false)
	public boolean mIsVb;
}
