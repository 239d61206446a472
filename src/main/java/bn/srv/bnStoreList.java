/*
 * Request of type STORELIST for one page of results, with required page, per-page count and flag
 * elements plus ordering held in the inherited mColOrd.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnStoreList extends bnData{
    /**
     * These three lack required=false, so XML missing any of them fails to read.
     */
    @Element public int mPage;
    @Element public int mCpp;
    @Element public boolean mPpay;
    public bnStoreList(){
        dataType= bnType.STORELIST;
    }//bnStoreList
    public bnStoreList(int mPage, int mCpp, boolean pPpay, String mCol, String mDir){
        dataType= bnType.STORELIST;
        this.mPage = mPage;
        this.mCpp = mCpp;
        // Writes into the inherited mColOrd object rather than replacing it, so this depends on
        // bnData having created it.
        this.mColOrd.mCol = mCol;
        this.mColOrd.mDir = mDir;
        this.mPpay = pPpay;
    }//bnStoreList
}
