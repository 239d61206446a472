/*
 * Request for the EM_OFCDASHCARRIER data type that carries a start/end range. It is read and
 * written by Simple XML, and both elements are optional.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class beDashCarrierReq extends bnData {
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    /**
     * Both constructors set dataType. Simple XML uses the no-argument one when reading, so an
     * element that is absent from the input leaves its field null.
     */
    public beDashCarrierReq() {
        super.dataType = bnType.EM_OFCDASHCARRIER;
    }
    public beDashCarrierReq(String _start, String _end) {
        super.dataType = bnType.EM_OFCDASHCARRIER;
        mStart = _start;
        mEnd = _end;
    }
}
