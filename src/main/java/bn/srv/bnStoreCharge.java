/*
 * Request of type STCHARGE carrying an id string, a long amount and a comment, all optional
 * elements.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnStoreCharge extends bnData {

    @Element(required = false) public String mId;
    /**
     * A long, so amounts beyond the int range fit; a missing element reads as 0.
     */
    @Element(required = false) public long mMoney;
    @Element(required = false) public String mComment;
    public bnStoreCharge(){
        dataType = bnType.STCHARGE;
    }
    public bnStoreCharge(String mId, long mMoney, String mComment){
        dataType = bnType.STCHARGE;
        this.mId = mId;
        this.mMoney = mMoney;
        this.mComment = mComment;
    }
}
