package bn.srv;

/**
 * Numeric message-type codes. Each message class stores one of these in dataType, so every value
 * must stay unique across this class. Declaration order is not numeric order, so check the whole
 * list before taking a new number.
 */
public class bnType
{
  // 전송 타입
  // bn
  public static final int TYPEINFO			= 900;	// type info(cat+type)

  /**
   * The main block runs from 1000 to 1109 with no gaps, so the next free code here is 1110.
   */
  public static final int LOGIN				= 1000;	// 사용자 로그인
  public static final int NEW				  = 1001;	// 신규 오더(고객)
  public static final int ASSIGN				= 1002;	// 신규 오더(의뢰소장)
  public static final int DONE			    	= 1003;	// 접수 확인
  public static final int CANCEL				= 1004;	// 주문 취소(의뢰소장)
  public static final int ADDR				  = 1005;	// 주소정보 전송(고객)
  public static final int ORDLIST				= 1006;	// 주문 리스트 요청(의뢰소장,대리점장)
  public static final int STOREREG			= 1007;	// 가맹점 등록(대리점장)
  public static final int STORELIST			= 1008;	// 가맹점 목록(대리점장)
  public static final int GSREG				  = 1009;	// 사원 등록(의뢰소장)
  public static final int GSLIST				= 1010;	// 사원 목록(의뢰소장)
  public static final int GSCHARGE			= 1011;	// 사원 충전(의뢰소장)
 
  public static final int AGENTREG			= 1012;	// 대리점 등록
  public static final int AGENTLIST			= 1013;	// 대리점 목록
  public static final int AGENTCHARGE			= 1014;	// 대리점 충전
  public static final int ADDRREG				= 1015;	// 가맹점 방문주소 등록(대리점장)
  public static final int ADDRLIST			= 1016;	// 가맹점 방문주소 등록(대리점장)
  public static final int MANINFO				= 1017;	// 관리자 정보 조회(대리점장)
  public static final int SUMMARY				= 1018;	// 매출 요약(의뢰소장,대리점장)
  public static final int SU				    = 1019;	// 시작시 필요한 정보 요청(의뢰소장,대리점장)
  public static final int NOTICE				= 1020;	// 알림 정보 전송(대리점장->)
  public static final int NOTICEWRITE			= 1021;	// 알림 정보 기록(고객->대리점)
  public static final int GSCHANGE			= 1022;	// 사원/가맹점 변경(대리점장->의뢰소장)
  public static final int GSASSIGN			= 1023;	// 사원 회수(대리점장)
  public static final int ORDSTATE			= 1024;	// 오더 상태 전환(오더접수,세탁중,오더완료,가맹점완료,고객접수,고객완료)
  public static final int REGORDER			= 1025;	// 예약 오더 요청(의뢰소장->대리점장)
  public static final int STCHARGE			= 1026;	// 가맹점 충전(대리점장)
  public static final int POLICY				= 1027;	// 정책 전송(대리점장->의뢰소장)
  public static final int STORESTATE			= 1028;	// 가맹점 상태 변경(대리점장->의뢰소장)
  
  public static final int AGENTORD			= 1029;	// 대리점장 권한 의뢰하기(대리점장->대리점장)
  public static final int ADDRDEL				= 1030;	// 가맹점 방문주소 삭제(대리점장)
  
  public static final int ASKSHARE				= 1031;	// 부서 통합 요청(대리점장,의뢰소장)
  public static final int ALLOWSHARE          = 1032; // 부서 통합 승인(대리점장,의뢰소장)
  public static final int SHAREFIN            = 1033; // 부서 통합 종료(대리점장,의뢰소장)
  public static final int ESTM                = 1034; // 가마감/본마감
  
  /**
   * ADDRREG2 (1036) is a separate code from ADDRREG (1015). brAddrReg2 is tagged with this one, so
   * the two replies differ only by dataType.
   */
  public static final int ADDRREG2            = 1036; // 가맹점 방문주소 등록(대리점장)
  /**
   * ADDRPAY (1038) is declared before STOREADDRPAY (1037). Only the value counts, not the
   * position.
   */
  public static final int ADDRPAY             = 1038; // 기사 정산
  public static final int STOREADDRPAY        = 1037; // 가맹점 방문기사 정산(대리점장)
  public static final int STOREADDRDEL        = 1039; // 가맹점 방문기사 삭제(대리점장)
  
  public static final int AGENTDEL            = 1040; // 대리점 삭제
  /**
   * STOREDEL is 1042 and GSDEL is 1041, so the declaration order is swapped against the values.
   */
  public static final int STOREDEL            = 1042; // 가맹점 삭제
  public static final int GSDEL               = 1041; // 사원 삭제

  /**
   * STOREADDR takes 1035, the value between ESTM (1034) and ADDRREG2 (1036).
   */
  public static final int STOREADDR           = 1035; // 가맹점 방문 주소 요청
  public static final int NOTICELIST		  = 1043;	// 알림 정보 전송(->대리점장)
  public static final int OFMSG 			  = 1044;  // 오피스에 핸드폰 번호 요청
  
  public static final int ANSWER 				= 1045;	// 질문에 대한 답변(Y/N) 메시지
  public static final int IESUMMARY 			= 1046;	// 수행결과 문자메시지 전송
  public static final int IEGSREQ 			= 1047;	// 부서 단말 사용자 요청서 전송(1건)
  public static final int IESTOREREQ 			= 1048;	// 부서 가맹점 요청서 전송(1건)
  public static final int PW               	= 1049;	// 암호화(password)
  public static final int SHAREOFFICE		= 1050;	// 부서 정보(타부서의 주문을 받는 제휴된 부서 정보)
  
  public static final int GSTPAY = 1051; // 기사 수행건 정산
  public static final int ALIVE = 1052;	// 연결 유지용 메시지
  public static final int PPAYSET	= 1053;	// 선불제 충전 정보
  public static final int PPAYGET	= 1054; // 선불제 잔고 조회	
  public static final int SETBIZ	= 1055; // 세탁방 업무 중지 상태 변경
  public static final int GSSTATE	= 1056; // 사원 업무 중지 상태 변경
  public static final int STCONSTATE	= 1057; 	// 세탁방 위탁 상태 변경

  public static final int STORECARRIER   = 1058;  // (대리점장)방문기사 배차 상태 ON/OFF
  public static final int PICKUP         = 1059;  // 기사 픽업 인증
  public static final int OFCSTATE	     = 1060; // 부서 운영 상태 변경 

  public static final int CFG = 1061;	// config 값 전송(->대리점장)(지역/부가서비스/정책/주소 info)
  public static final int CRCFG = 1062;	// config 값 전송 요청(대리점장->)(지역/부가서비스/정책/주소 info)
  public static final int ADDPAY = 1063;  // 기사 정산 추가
  public static final int PREPAYLIST		= 1064;	// 선불제 목록
  public static final int DISTPAY = 1065;  // 배송 기사 정산
  /**
   * Address search has three separate codes: ZIPSEARCH, ZIPSEARCH2 and ZIPSEARCHEX. Only
   * bnZipSearchEx carries the mIsDoro flag.
   */
  public static final int ZIPSEARCH	        = 1066;	// ZIPSEARCH
  public static final int STOREAREA  	    = 1067;	// STOREAREA
  public static final int CRLOC  			= 1068; // 대리점장용 현위치 전송
  public static final int CRLOCREQ  		= 1069; // 대리점장 - 사원 장소 요청
  /**
   * ZIPSEARCH2 (1071) is declared ahead of GSASSIGNCANCEL (1070). Both values are still unique.
   */
  public static final int ZIPSEARCH2	    = 1071;	// ZIPSEARCH2
  public static final int GSASSIGNCANCEL	= 1070;	// 사원 회수 취소(대리점장->의뢰소장)
  public static final int CRMSG		        = 1072; // 대리점장용 메시지
  public static final int DISTPAYGROUP      = 1073; // 배송 기사 정산 그룹
  public static final int DISTPAYTBLDEL     = 1074; // 배송 기사 정산(delete table)
  public static final int CMSTORE    		= 1075; // 현금수금용 가맹점 데이터
  public static final int HELPERLIST        = 1076; // 가맹 요청 리스트
  public static final int SHAREESTM		    = 1077; // 대리점/가맹점 부서별 가마감/본마감
  public static final int SHAREORDER		= 1078; // 대리점/가맹점 부서별 오더 전송(do not ACK. one way)
  public static final int SHARESTATE		= 1079; // 대리점/가맹점 부서별 오더 정보 요청
  public static final int SHARELIST			= 1080; // 대리점/가맹점 부서별 지사 오더 전송
  
  public static final int IFMMSG			= 1081; // interface MMS message(대리점 요청청구서,SMS->MMS로 전송)
  public static final int EDITCALL			= 1082; // 무선호출설정
  public static final int OVERAREA			= 1083; // 제외지역 관리
  public static final int OVERAREAGROUP		= 1084; // 제외지역 그룹 관리
  public static final int OVERAREADEL		= 1085; // 제외지역 삭제 관리
  public static final int ZIPSEARCHEX	    = 1086;	// ZIPSEARCHEX
  public static final int LOOKUP			= 1087;	// 주문 리스트 조회(전화,주소,요주사항등)
  public static final int EDITREQ			= 1088; // 무선호출설정 요청
  public static final int ESTMSALARY		= 1089; // 의뢰소장-대리점장 정산 금액 조회
  public static final int ESTMPREPAY		= 1090; // 대리점장-가맹점 선불제 금액 조회
  public static final int ESTMORDLIST		= 1091; // 대리점장-가맹점 오더 리스트 조회
  
  public static final int ESTMSALARYINOUT	= 1092; // 대리점장-가맹점 선불제 금액 조회-InOut
  /**
   * ESTM, ESTM2 and ESTM3 are distinct codes (1034, 1093, 1099), so each needs its own handling by
   * value.
   */
  public static final int ESTM2 			= 1093; // 대리점/가맹점 부서별 가마감/본마감
  public static final int OVERAREA2			= 1094;	// 제외지역 관리2
  public static final int OVERAREAGROUP2	= 1095;	// 제외지역 그룹 관리2
  public static final int CASHPROC	= 1096; 	// 수금처리
  public static final int NOTICEDEL = 1097; 	// 알림메시지 삭제
  public static final int CALLSTOP = 1098; 	// 무선호출멈춤
  public static final int ESTM3 				= 1099; // 부서별 가마감/본마감
  public static final int OFCSTATE2 = 1100; // 부서 운영 상태 변경2

  public static final int ADDRLISTREG = 1101;		// 가맹점 등록정보 요청(대리점->본사)
  public static final int MANAGERLIST = 1102;		// 매니저 리스트
  public static final int MANAGERREG = 1103;		// 매니저 등록
  public static final int MANAGERLOG = 1104; 		// 매니저 인원 수
  
  public static final int UNCOLLECTINFO = 1105;		// 현금 미정산 데이터 요약 정보 조회
  public static final int UNCOLLECTLIST = 1106; 	// 현금 미정산 리스트
  public static final int CLEARUNCOLLECT = 1107;	// 현금 미정산 삭제
  public static final int STOREOVERAREA = 1108;		// 의뢰소장용 제외지역 데이터
  public static final int DEPOSITLIST = 1109;	// 덤프백 입수 리스트
  
  
  /**
   * EM_ codes form their own block from 1200 to 1214. The next free code in it is 1215, and it
   * stays clear of the main block.
   */
  public static final  int EM_OFCDASHCARRIER           = 1200; // EM전용:의전용 대쉬보드 기사 정보
  public static final  int EM_OFCDASHSTORE             = 1201; // EM전용:의전용 대쉬보드 가맹점 정보
  public static final  int EM_VBBALANCE                = 1202; // EM전용:비말차감 잔고
  public static final  int EM_WITHDRAWAL               = 1203; // EM전용:비말차감(출금)
  public static final  int EM_GSESTMSALARY             = 1204; // EM전용:기사수수료 마감
  public static final  int EM_GSESTMPPAY               = 1205; // EM전용:선불제 마감
  public static final  int EM_GSESTMVB                 = 1206; // EM전용:비말차감 마감
  public static final  int EM_GSESTMSALARYITEM         = 1207;// EM전용:기사수수료 마감 조회
  public static final  int EM_GSESTMPPAYITEM           = 1208;// EM전용:선불제 마감 조회
  public static final  int EM_GSESTMVBITEM             = 1209;// EM전용:비말차감 마감 조회
  public static final  int EM_CRTRADE                  = 1210;// EM전용:대리점 입출금 내역
  public static final  int EM_STOREDELIVERY            = 1211;// EM전용:가맹점 배송 정산 마감 조회
  public static final  int EM_STOREDELIVERYDETAIL      = 1212;// EM전용:가맹점 배송 정산 세부내역
  public static final  int EM_STORETRADE               = 1213;// EM전용:가맹점 입출금 요약
  public static final  int EM_STORETRADEDETAIL		   = 1214;// EM전용:가맹점 입출금 내역
  
  

  // sz
  public static String  sLOGIN      = "BLG";
  public static String  sNEW        = "BNW";
  public static String  sASSIGN     = "BAS";
  public static String  sDONE       = "BDN";
  public static String  sCANCEL     = "BCC";
  public static String  sADDR       = "BAD";
  public static String  sORDLIST    = "BOL";
  public static String  sSTOREREG   = "BRS";
  public static String  sSTORELIST  = "BSL";
  public static String  sGSREG      = "BGS";
  public static String  sGSLIST     = "BGL";
  public static String  sGSCHARGE   = "BGC";
  public static String  sAGENTREG   = "BAR";
  public static String  sAGENTLIST  = "BAL";
  public static String  sAGENTCHARGE= "BAC";
  public static String  sADDRREG    = "BRR";
  public static String  sADDRLIST   = "BRL";
  public static String  sMANINFO    = "BMI";
  public static String  sSUMMARY    = "BSM";
  public static String  sSU         = "BSU";
  /**
   * NOTICE and NOTICEWRITE use "NOT" and "NOW" rather than the "B" prefix the other codes share.
   */
  public static String  sNOTICE     = "NOT";
  public static String  sNOTICEWRITE= "NOW";
  public static String  sGSCHANGE   = "BCH";
  public static String  sGSASSIGN   = "BGA";
  public static String  sORDSTATE   = "BCS";
  public static String  sREGORDER   = "BRN";
  public static String  sSTCHARGE   = "BSC";
  public static String  sPOLICY     = "BPL";
  public static String  sSTORESTATE = "BSS";
  
  /**
   * Unlike the string codes above, sAGENTORD is final and cannot be reassigned.
   */
  public static final String sAGENTORD = "BAO";

}
