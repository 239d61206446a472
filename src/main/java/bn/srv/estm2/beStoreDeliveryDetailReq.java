/*
 * Request for EM_STOREDELIVERYDETAIL that names one store by mStoreName and mStoreSeq and gives a
 * start/end range. All elements are optional, and mStoreName is written as CDATA.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class beStoreDeliveryDetailReq extends bnData {
    /**
     * data=true puts the store name in a CDATA section, so markup characters in the name need no
     * escaping.
     */
    @Element(data=true, required = false)
    public String mStoreName;
    @Element(required = false)
    public String mStoreSeq;
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    public beStoreDeliveryDetailReq() {
        super.dataType = bnType.EM_STOREDELIVERYDETAIL;
    }
    /**
     * Parameters map in order to mStoreName, mStoreSeq, mStart and mEnd. All four are Strings, so
     * swapping two of them still compiles.
     */
    public beStoreDeliveryDetailReq(String name, String seq, String start, String end) {
        super.dataType = bnType.EM_STOREDELIVERYDETAIL;
        mStoreName = name;
        mStoreSeq = seq;
        mStart = start;
        mEnd = end;
    }
}
