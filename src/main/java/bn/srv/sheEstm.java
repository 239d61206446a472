/*
 * Holds one office's settlement figures for two groups, the Pt fields and the Our fields. Each
 * group has done, cash and prepay counts, their payments, and a stored payment total.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class sheEstm {
    /**
     * Each total is computed once, here, from the two payment arguments. For example, ptCashPay
     * 3000 and ptPrePay 2000 give mPtPaySum 5000. Later changes to the part fields do not update
     * the sums.
     */
    public sheEstm (String seq, String name, int ptDone, int ptCash, int ptCashPay, int ptPre, int ptPrePay,
                    int ourDone, int ourCash, int ourCashPay, int ourPre, int ourPrePay)
    {
        this.mOfcSeq = seq;
        this.mOfcName = name;

        this.mPtDone = ptDone;
        this.mPtCash = ptCash;
        this.mPtCashPay = ptCashPay;
        this.mPtPre = ptPre;
        this.mPtPrePay = ptPrePay;
        this.mPtPaySum =ptCashPay+ptPrePay;

        this.mOurDone = ourDone;
        this.mOurCash = ourCash;
        this.mOurCashPay = ourCashPay;
        this.mOurPre = ourPre;
        this.mOurPrePay = ourPrePay;
        this.mOurPaySum =ourPrePay+ourCashPay;
    }

    @Element(required = false)
    public String mOfcSeq; //세차사업소 Seq

    @Element(required = false)
    public String mOfcName; //세차사업소 이름

    @Element(required = false)
    public int mPtDone;

    @Element(required = false)
    public int mPtCash;

    @Element(required = false)
    public int mPtCashPay;

    @Element(required = false)
    public int mPtPre;

    @Element(required = false)
    public int mPtPrePay;


    /**
     * Equals mPtCashPay plus mPtPrePay as of construction.
     */
    @Element(required = false)
    public int mPtPaySum;

    @Element(required = false)
    public int mOurDone;

    @Element(required = false)
    public int mOurCash;

    @Element(required = false)
    public int mOurCashPay;

    @Element(required = false)
    public int mOurPre;

    @Element(required = false)
    public int mOurPrePay;

    /**
     * Equals mOurPrePay plus mOurCashPay as of construction.
     */
    @Element(required = false)
    public int mOurPaySum;


}
