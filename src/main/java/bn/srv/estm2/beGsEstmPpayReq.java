/*
 * Request for EM_GSESTMPPAY that carries a start/end range. Both elements are optional when Simple
 * XML reads it, and absent values stay null.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class beGsEstmPpayReq extends bnData {
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    public beGsEstmPpayReq() {
        super.dataType = bnType.EM_GSESTMPPAY;
    }
    public beGsEstmPpayReq(String from, String to) {
        super.dataType = bnType.EM_GSESTMPPAY;
        mStart = from;
        mEnd = to;
    }
}
