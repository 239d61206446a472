package bn.srv;

import nn.com.officeState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Store registration message. Most elements are optional, but mNight, mCard and mModify are
 * required, so reading a payload without any of them fails.
 */
@Root
public class bnStoreReg extends bnData{
    /**
     * mLimitStack is not a constructor parameter, so it keeps 0 unless it is set directly.
     */
    @Element(required = false) public int mLimitStack;
    @Element(required = false) public String mId; // 영업소 Idx
    @Element(required = false) public String mPw; // 비밀번호
    @Element(required = false) public String mName; // 상호
    @Element(required = false) public String mTel; // 대표전화
    @Element(required = false) public String mHp; // 대표휴대폰
    @Element(required = false) public String mAddr; // 주소
    @Element(required = false) public String mCat; // 업종
    @Element(required = false) public String mRegNo; // 사업자등록번호
    @Element(required = false) public String mReceipt;// 영수증 비고
    @Element public boolean mNight;// 야근 할증 여부
    @Element public boolean mCard;// 카드 결제 가능 여부
    @Element public boolean mModify;           // 수정가능 여부
    @Element(required = false) public boolean mDefAddr;
    @Element(required = false) public boolean mPrePay;
    @Element(required = false) public int mCookTime;

    @Element (required = false) public String mGpsAddr1; // 송장 GPS
    @Element (required = false) public String mGpsAddr2; // 송장상세 GPS
    /**
     * Coordinates that are not given read as 0.0.
     */
    @Element (required = false) public double mLon;// 경도
    @Element (required = false) public double mLat;// 위도
    @Element (required = false) public int mLimit;// 월간한도 금액
    @Element (required = false) public boolean mNoOver;// 영업시간 종료 주문 가능 여부
    @Element(required = false) public int mFixPay;// 고정 배송비 금액
    @Element (required = false) public String mMemo;// 영수증 메모
    @Element (required = false) public int mPayTbl;// 배송비 테이블 구분
    /**
     * This is a nested element. A null value leaves it out of the XML.
     */
    @Element(required = false)  public officeState mDelayState;// 영업소 연체 상태
    @Element(required = false) public int mDelay;// 연체 주간
    @Element(required = false) public int mDayCatch;// 일일정산 마감시간
    @Element(required = false) public int mGsFee;// 본사수당 금액
    @Element(required = false) public int mAddPay;// 본사배송비 추가 금액
    @Element(required = false) public boolean mSharable;// 공유영업소여부
    @Element(required = false) public int mShareDayCount;// 공유영업소 마감후 일일주문 허용 건수
    /**
     * mShareStart and mShareEnd are plain ints, and nothing here checks that the start comes
     * before the end.
     */
    @Element(required = false) public int mShareStart;// 공유영업소 시작 시간
    @Element(required = false) public int mShareEnd;// 공유영업소 종료 시간
    @Element(required = false) public int mSalePay;// (일일) 판매결제 금액 설정
    @Element(required = false) public String mPayer;// (일일) 결제자 구분
    @Element(required = false) public int mDayLimit;// (일일) 배송건수 제한
    @Element(required = false) public int mDayPay;// (일일) 배송비 금액 설정
    @Element(required = false) public int mOverArea; // (배송) 추가배송비 발생거리
    @Element(required = false) public int mOverDist; // (배송) 최대배송 거리
    @Element(required = false) public String mHowDist; // (배송) 거리 계산 방식
    @Element(required = false) public String mFailReg; // (배송) 등록 실패 주문
    @Element(required = false) public int mFailPay; // (배송) 등록실패 비용 금액
    @Element(required = false) public int mMonthPay; // (월마감) 마감금액 설정
    @Element(required = false) public String mLimitTrans; // (월마감) 한도 적용


    /**
     * Used when reading XML. Every field stays at its Java default until the reader fills it.
     */
    public bnStoreReg(){
        dataType = bnType.STOREREG;
    }
    /**
     * Arguments map one-to-one onto fields in declaration order, except mLimitStack, which is not
     * taken. Long runs of ints and Strings sit side by side, so swapping two of the same type
     * compiles silently.
     */
    public bnStoreReg(String mId, String mPw, String mName, String mTel, String mHp,
                      String mAddr, String mCat, String mRegNo, String mReceipt,
                      boolean mNight,  boolean mCard,  boolean mModify,
                      boolean mDefAddr, boolean mPrePay, int mCookTime,
                      String mGpsAddr1, String mGpsAddr2,
                      double mLon, double mLat, int mLimit, boolean mNoOver,
                      int mFixPay, String mMemo, int mPayTbl, officeState mDelayState, int mDelay, int mDayCatch, int mGsFee,
                      int mAddPay, boolean mSharable, int mShareDayCount, int mShareStart,
                      int mShareEnd, int mSalePay, String mPayer, int mDayLimit, int mDayPay,
                      int mOverArea, int mOverDist, String mHowDist, String mFailReg, int mFailPay,
                      int mMonthPay, String mLimitTrans){
        dataType = bnType.STOREREG;
        this.mId = mId;
        this.mPw = mPw;
        this.mName = mName;
        this.mTel = mTel;
        this.mHp = mHp;
        this.mAddr = mAddr;
        this.mCat = mCat;
        this.mRegNo = mRegNo;
        this.mReceipt = mReceipt;
        this.mNight = mNight;
        this.mCard = mCard;
        this.mModify = mModify;
        this.mDefAddr = mDefAddr;
        this.mPrePay = mPrePay;
        this.mCookTime = mCookTime;
        this.mGpsAddr1 = mGpsAddr1;
        this.mGpsAddr2 = mGpsAddr2;
        this.mLon = mLon;
        this.mLat = mLat;
        this.mLimit = mLimit;
        this.mNoOver = mNoOver;
        this.mFixPay = mFixPay;
        this.mMemo = mMemo;
        this.mPayTbl = mPayTbl;
        this.mDelayState = mDelayState;
        this.mDelay = mDelay;
        this.mDayCatch = mDayCatch;
        this.mGsFee = mGsFee;
        this.mAddPay = mAddPay;
        this.mSharable = mSharable;
        this.mShareDayCount = mShareDayCount;
        this.mShareStart = mShareStart;
        this.mShareEnd = mShareEnd;
        this.mSalePay = mSalePay;
        this.mPayer = mPayer;
        this.mDayLimit = mDayLimit;
        this.mDayPay = mDayPay;
        this.mOverArea = mOverArea;
        this.mOverDist = mOverDist;
        this.mHowDist = mHowDist;
        this.mFailReg = mFailReg;
        this.mFailPay = mFailPay;
        this.mMonthPay = mMonthPay;
        this.mLimitTrans = mLimitTrans;
    }
}
