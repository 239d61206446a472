/*
 * Request for EM_GSESTMSALARYITEM that names one mCrSeq, a start/end range and an optional mType.
 * All four are optional elements, so absent values stay 0 or null after reading.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Element;

public class beGsEstmSalaryItemReq extends bnData {

    @Element(required = false)
    public int mCrSeq;
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;
    @Element(required = false)
    public String mType;

    public beGsEstmSalaryItemReq() {
        super.dataType = bnType.EM_GSESTMSALARYITEM;
    }

    /**
     * This form leaves mType null. The four-argument form below also sets mType from its first
     * parameter.
     */
    public beGsEstmSalaryItemReq(int seq, String from, String to) {
        super.dataType = bnType.EM_GSESTMSALARYITEM;
        mCrSeq = seq;
        mStart = from;
        mEnd = to;
    }

    public beGsEstmSalaryItemReq(String type, int seq, String from, String to) {
        super.dataType = bnType.EM_GSESTMSALARYITEM;
        mCrSeq = seq;
        mStart = from;
        mEnd = to;
        mType = type;
    }
}
