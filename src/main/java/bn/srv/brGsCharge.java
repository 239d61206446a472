/*
 * Carries a GSCHARGE message: an id, an int amount in mMoney, a result flag and message text, all
 * optional elements.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brGsCharge extends brData {
    @Element(required = false)
    public String   mId;
    @Element(required = false)
    public int      mMoney;
    @Element(required = false)
    public boolean  mResult;
    @Element(required = false)
    public String   mMsg;

    public brGsCharge(String id, int money, boolean result, String msg){
        dataType = bnType.GSCHARGE;
        mId = id;
        mMoney = money;
        mResult = result;
        mMsg = msg;
    }

    /**
     * Leaves every field at its default: null, 0, false and null.
     */
    public brGsCharge(){
        dataType = bnType.GSCHARGE;
    }
}
