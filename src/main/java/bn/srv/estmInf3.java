/*
 * Holds per-party settlement figures for XML transfer: call counts, money and prepay amounts as
 * ints, and credit amounts as longs.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class estmInf3 {
    /**
     * The empty constructor leaves every field at its declared default: 0 for numbers, null for
     * strings.
     */
    public estmInf3(){}
    /**
     * Fills the fields that have parameters, with INT_ values going to the int fields and CR_
     * values to the long fields. mCharge, mDayPay, mCollect, mCashCollect, mFirm and mRemain are
     * left at 0 and must be set afterwards. CR_charge goes into the long mCrCharge, not the int
     * mCharge.
     */
    public estmInf3 (int seq, String seqSo, String id, String name,int INT_total,int INT_assign, int INT_cancel,int INT_money, int INT_prepay,long CR_exp, int INT_useCall, int INT_callLimit,long CR_pay, long CR_expCashIn,long CR_expCashOut, long CR_charge)
    {
        this.mSeqNo =seq;
        this.mSeqSo =seqSo;
        this.mId = id;
        this.mName =name;
        this.mTotal =INT_total;
        this.mAssign = INT_assign;
        this.mCancel = INT_cancel;
        this.mMoney =INT_money;
        this.mPrepay = INT_prepay;

        this.mCrExp =CR_exp;
        this.mUseCall = INT_useCall;
        this.mCallLimit =INT_callLimit;
        this.mCrPay =CR_pay;
        this.mCrExpCashIn =CR_expCashIn;
        this.mCrExpCashOut= CR_expCashOut;
        this.mCrCharge =CR_charge;

    }

    @Element(required = false)
    public int mSeqNo =0;

    @Element(required = false)
    public String mSeqSo =null;

    @Element(required = false)
    public String mId = null;

    @Element(required = false)
    public String mName =null;

    /**
     * mTotal, mAssign and mCancel are the only required elements here, so Simple XML rejects input
     * that lacks any of them. Every other element may be absent and then keeps its default.
     */
    @Element(required = true)
    public int mTotal =0;
    @Element(required = true)
    public int mAssign = 0;
    @Element(required = true)
    public int mCancel = 0;
    @Element(required = false)
    public int mMoney =0;
    @Element(required = false)
    public int mPrepay = 0;

    @Element(required = false)
    public  long mCrExp =0;

    @Element(required = false)
    public int mUseCall =0 ;

    @Element(required = false) // 콜지급 이용(율)
    public int mCallLimit =0 ;

    @Element(required = false) //콜지급이용(금액)
    public int mCharge =0 ;

    @Element(required = false) //지급일
    public int mDayPay =0 ;

    @Element(required = false) // 이번달 매출
    public int mCollect =0 ;

    @Element(required = false) //이번달 현금매출
    public int mCashCollect =0 ;

    @Element(required = false) //이번달 총건수
    public int mFirm =0 ;

    @Element(required = false) //이번달 접수건수
    public int mRemain =0 ;

    @Element(required = false)
    public  long mCrPay =0;

    @Element(required = false)  //최초 충전금
    public  long mCrExpCashIn =0;

    @Element(required = false)  //현금 사후정산
    public  long mCrExpCashOut =0;

    @Element(required = false)  //수수료
    public  long mCrCharge =0;
}
