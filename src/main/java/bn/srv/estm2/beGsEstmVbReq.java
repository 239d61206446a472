/*
 * Request for EM_GSESTMVB that carries a start/end range. Both elements are optional, and absent
 * values stay null after reading.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class beGsEstmVbReq extends bnData {
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;


    public beGsEstmVbReq() {
        super.dataType = bnType.EM_GSESTMVB;
    }
    public beGsEstmVbReq(String from, String to) {
        super.dataType = bnType.EM_GSESTMVB;
        mStart = from;
        mEnd = to;
    }
}
