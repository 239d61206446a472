/*
 * Request of type PPAYSET holding a store, a business id, an mPapId value and a single key/value
 * pair; all five strings are optional elements.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnSetPpay extends bnData{
    @Element(required = false) public String mStore;
    @Element(required = false) public String mBizId;
    @Element(required = false) public String mPapId;
    @Element(required = false) public String mKey;
    @Element(required = false) public String mValue;
    public bnSetPpay(){
        dataType = bnType.PPAYSET;
    }
    /**
     * Each argument fills the field of the same name, and each constructor sets the type tag, so
     * both ways of creating the object agree.
     */
    public bnSetPpay(String mStore, String mBizId, String mPapId, String mKey, String mValue){
        dataType = bnType.PPAYSET;
        this.mStore = mStore;
        this.mBizId = mBizId;
        this.mPapId = mPapId;
        this.mKey = mKey;
        this.mValue =mValue;
    }
}
