package bn.srv;

import nn.com.ordState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class searchInf {

    /**
     * Leaves mSkState null, so toRequest fails until a state is set.
     */
    public searchInf(){

    }

    /**
     * Parameter order differs from the fields: the two store flags follow store, and the two
     * carrier flags follow carrier.
     */
    public searchInf(
            String agent, String startDate, String endDate, String store, boolean mIsPtStore, boolean mIsOurStore,
            String carrier, boolean mIsPtCarrier, boolean mIsOurCarrier,
            ordState state){

        this.mSkAgent = agent; //대리점.
        this.mSkStartDate = startDate; //출력 기간
        this.mSkEndDate = endDate;

        //1. 제휴점
        this.mSkStore = store; //제휴점

        //종류.
        this.mSkCarrier = carrier; //화물운송업체

        //상태
        this.mSkState = state; //상태.

        //콤보사용시.
        this.mIsPtCarrier = mIsPtCarrier;
        this.mIsPtStore = mIsPtStore;

        //자사사용 구분.
        this.mIsOurCarrier = mIsOurCarrier;
        this.mIsOurStore = mIsOurStore;
    }

    @Element(required = false)
    public String mSkCarrier ;//화물운송업체

    @Element(required = false)
    public String mSkEndDate; //청구기간 마감일

    @Element(required = false)
    public String mSkStartDate; //청구기간 시작일

    @Element(required = false)
    public String mSkStore; //제휴점 업체명

    @Element(required = false)
    public boolean mIsOurStore = false;//자사 매장 사용 여부.

    @Element(required = false)
    public boolean mIsPtStore = false;//제휴 매장 사용 여부.

    @Element(required = false)
    public boolean mIsOurCarrier = false;//자사 화물운송업체 사용 여부.

    @Element(required = false)
    public boolean mIsPtCarrier = false;//제휴 화물운송업체 사용 여부.

    @Element(required = false)
    public String mSkAgent; //담당 영업사원

    @Element(required = false)
    public ordState mSkState ; //예약.진행중.완료.취소.반품.파기

    /**
     * Joins six values with bnData.SEP in a fixed order: agent, start date, end date, store,
     * carrier, state. The four boolean flags are not sent. A null String becomes the text "null",
     * and a null mSkState throws NullPointerException.
     */
    public String toRequest ()
    {
        return this.mSkAgent +bnData.SEP +this.mSkStartDate
                +bnData.SEP+this.mSkEndDate
                +bnData.SEP +this.mSkStore
                +bnData.SEP +this.mSkCarrier
                +bnData.SEP+this.mSkState.toString();
    }
}
