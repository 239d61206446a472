/*
 * Request of type STOREADDRDEL: a required flag plus a list of sequence numbers kept as strings.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnStoreAddrDel extends bnData{
    /**
     * A required element, so XML without it fails to read; the initializer gives false.
     */
    @Element public boolean mStoreAddr = false;
    @ElementList(required = false) public List<String> mSeq = new ArrayList<String>();
    public bnStoreAddrDel(){
        dataType = bnType.STOREADDRDEL;
    }
    public bnStoreAddrDel(boolean mStAddrBook){
        dataType = bnType.STOREADDRDEL;
        this.mStoreAddr = mStAddrBook;
    }
    /**
     * Stores the int as its decimal text; for example, 42 becomes "42".
     */
    public void add(int mSeqNo){
        this.mSeq.add(String.valueOf(mSeqNo));
    }
}
