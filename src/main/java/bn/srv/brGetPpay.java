/*
 * Carries a PPAYGET message with a store id and name, two identifier strings, and a key with its
 * value. Every field is an optional string element.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brGetPpay extends brData {
    @Element(required = false)
    public String mStore;
    @Element(required = false)
    public String mStoreName;
    @Element(required = false)
    public String mBizId;
    @Element(required = false)
    public String mPapId;
    @Element(required = false)
    public String mKey;
    @Element(required = false)
    public String mValue;

    public brGetPpay(){
        dataType = bnType.PPAYGET;
    }
    /**
     * The mid argument is stored in mBizId and papid in mPapId, so the parameter names do not
     * match the fields.
     */
    public brGetPpay(String store, String storeName, String mid, String papid, String key, String value){
        dataType = bnType.PPAYGET;
        mStore = store;
        mStoreName = storeName;
        mBizId = mid;
        mPapId = papid;
        mKey = key;
        mValue = value;
    }
}
