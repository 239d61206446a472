/*
 * Holds one office row for a station: cash and prepaid call counts with their payment amounts, as
 * optional XML elements.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class shgEstmOfc {
    public shgEstmOfc(){

    }
    /**
     * Copies each argument into its matching field: cashpay goes to mCashPay and prepay goes to
     * mPrePay.
     */
    public shgEstmOfc (String seq, String name, int cashCall, int cashpay, int preCall, int prepay)
    {
        this.mOfcSeq= seq;
        this.mOfcName = name;
        this.mCashCall =cashCall;
        this.mCashPay =cashpay;
        this.mPreCall = preCall;
        this.mPrePay = prepay;
    }

    @Element(required = false)
    public String mOfcSeq; //영업사원 사업소 Seq

    @Element(required = false)
    public String mOfcName; //영업사원 사업소 이름

    @Element(required = false)
    public int mCashCall; //현금주유건(제휴점콜)

    @Element(required = false)
    public int mCashPay; //현금주유건 지급금(제휴점콜)

    @Element(required = false)
    public int mPreCall; //선납주유건(제휴점콜)

    @Element(required = false)
    public int mPrePay; //선납주유건 지급금(제휴점콜)

}
