/*
 * Request for EM_GSESTMVBITEM that names one mCrSeq and a start/end range. Because the elements
 * are optional, a missing mCrSeq reads as 0 and missing dates read as null.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Element;

public class beGsEstmVbItemReq extends bnData {

    @Element(required = false)
    public int mCrSeq;
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    public beGsEstmVbItemReq() {
        super.dataType = bnType.EM_GSESTMVBITEM;
    }
    public beGsEstmVbItemReq(int seq, String from, String to) {
        super.dataType = bnType.EM_GSESTMVBITEM;
        mCrSeq = seq;
        mStart = from;
        mEnd = to;
    }
}
