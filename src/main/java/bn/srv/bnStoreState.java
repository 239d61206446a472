/*
 * Request of type STORESTATE holding a store sequence string and a required enable flag.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnStoreState extends bnData{
    @Element(required = false) public String mStSeq;
    /**
     * A required element, so reading XML without it fails.
     */
    @Element  public boolean mEnable;
    public bnStoreState()
    {
        dataType = bnType.STORESTATE;
    }
    public bnStoreState(String mSeq, boolean mEnable)
    {
        dataType = bnType.STORESTATE;
        this.mStSeq = mSeq;
        this.mEnable = mEnable;
    }
}
