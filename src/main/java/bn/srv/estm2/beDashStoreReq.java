/*
 * Request for the EM_OFCDASHSTORE data type that carries a start/end range. It is read and written
 * by Simple XML, and both elements are optional.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class beDashStoreReq extends bnData {
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    /**
     * Both constructors set dataType. The no-argument one is used when reading, and it leaves
     * mStart and mEnd null if those elements are absent.
     */
    public beDashStoreReq() {
        super.dataType = bnType.EM_OFCDASHSTORE;
    }
    public beDashStoreReq(String _start, String _end) {
        super.dataType = bnType.EM_OFCDASHSTORE;
        mStart = _start;
        mEnd = _end;
    }
}
