package bn.srv.banking;

/**
 * Type codes for banking messages, 2000 to 2010. Each request class and its reply set the same
 * code, so every value must stay unique.
 */
public class bnBankingType
{
	
	// bnReqVaccnt : 일반매장 가상계좌 사용 요청
	public static final int 			REQVACCNT			= 2000;

	// bnUseVaccnt : 가상 계좌 분배율 계약 동의
	public static final int 			USEVACCNT			= 2001;

	// bnReqGsAccnt : 글로벌재단 전환 계좌 사용 요청
	public static final int 			REQGSACCNT			= 2002;

	// bnUseGsAccnt : 글로벌 표준 계좌 시스템 사용 동의
	public static final int 			USEGSACCNT			= 2003;

	// bnRegOfcAccnt : 정산dummy 결제를 이용한 가상계좌 신청
	public static final int 			REGOFCACCNT			= 2004;

	// bnBankingInfo : 사업자 계좌정보 요구
	public static final int 			BANKINGINFO			= 2005;

	// bnRectVRemain : 미수 및 잔여금액 조회
	public static final int 			RECTVREMAIN			= 2006;

	// bnConfirmAccnt : 은행 계좌 확인 요청
	public static final int 			CONFIRMACCNT		= 2007;

	// bnVbPolicy : 가상계좌 분배율 정책 조회
	public static final int 			VBPOLICY			= 2008;

	// bnGurant : 보증정보 요청
	public static final int 			GURANT				= 2009;

	// bnGurantList : 보증리스트  요청
	public static final int				GURANTLIST			= 2010;

	
}
