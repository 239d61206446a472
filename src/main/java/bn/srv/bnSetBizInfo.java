/*
 * Request of type SETBIZ pairing a store value with a business id; both elements are optional and
 * stay null when absent.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnSetBizInfo extends bnData{
    @Element(required = false) public String mStore;
    @Element(required = false) public String mBizId;
    public bnSetBizInfo(){
        dataType = bnType.SETBIZ;
    }
    public bnSetBizInfo(String mStore, String mBizId ){
        dataType = bnType.SETBIZ;
        this.mStore = mStore;
        this.mBizId = mBizId;
    }
}
