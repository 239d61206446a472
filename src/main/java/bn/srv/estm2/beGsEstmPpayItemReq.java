/*
 * Request for EM_GSESTMPPAYITEM that names one mCrSeq and a start/end range. Because the elements
 * are optional, a mCrSeq missing from the input stays 0 after reading.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class beGsEstmPpayItemReq extends bnData {
    @Element(required = false)
    public int mCrSeq;
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    public beGsEstmPpayItemReq() {
        super.dataType = bnType.EM_GSESTMPPAYITEM;
    }
    public beGsEstmPpayItemReq(int seq, String from, String to) {
        super.dataType = bnType.EM_GSESTMPPAYITEM;
        mCrSeq = seq;
        mStart = from;
        mEnd = to;
    }
}
