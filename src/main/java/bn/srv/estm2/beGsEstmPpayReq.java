package bn.srv.estm2;

import bn.srv.bnData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class beGsEstmPpayReq extends bnData {
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    /**
     * Empty constructor for the XML deserializer; dataType 1205 pairs this request with
     * beGsEstmPpayRes.
     */
    public beGsEstmPpayReq() {
        super.dataType = 1205;
    }
    public beGsEstmPpayReq(String from, String to) {
        super.dataType = 1205;
        mStart = from;
        mEnd = to;
    }
}
