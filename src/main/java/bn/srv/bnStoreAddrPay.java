/*
 * Request of type STOREADDRPAY pairing a required int mPay with a list of sequence strings that
 * starts empty.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnStoreAddrPay extends bnData{
    @ElementList(required = false) public List<String> mSeq = new ArrayList<String>();
    @Element public int mPay;
    public bnStoreAddrPay(){
        dataType = bnType.STOREADDRPAY;
    }
    public bnStoreAddrPay(int mPay){
        dataType = bnType.STOREADDRPAY;
        this.mPay = mPay;
    }
    /**
     * String.valueOf on a String returns its text unchanged, and a null argument is stored as
     * "null".
     */
    public void add(String mSeqNo){
        this.mSeq.add(String.valueOf(mSeqNo));
    }
}
