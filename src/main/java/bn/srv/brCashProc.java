/*
 * Carries a CASHPROC message: an order number with two int cash amounts, plus an optional success
 * flag and message text for replies. Every field is an optional XML element, so a missing one
 * keeps its Java default of 0, false or null.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brCashProc extends brData{
    @Element(required = false)
    public int mOrd;
    @Element(required = false)
    public int mGsCash;
    @Element(required = false)
    public int mStoreCash;
    @Element(required = false)
    public boolean mSuc;
    @Element(required = false)
    public String mMsg;

    public brCashProc(){
        dataType = bnType.CASHPROC;
    }
    public brCashProc(int ord, int gsCash, int storeCash){
        dataType = bnType.CASHPROC;
        mOrd = ord;
        mGsCash = gsCash;
        mStoreCash = storeCash;
    }
    public brCashProc(int ord, int gsCash, int storeCash, boolean suc, String msg){
        dataType = bnType.CASHPROC;
        mOrd = ord;
        mGsCash = gsCash;
        mStoreCash = storeCash;
        mSuc = suc;
        mMsg = msg;
    }
}
