/*
 * Response for EM_GSESTMPPAYITEM that copies cliData, mCrSeq, mStart and mEnd from its request. It
 * holds a list of gsEstmDetailItem rows that grows only by appending.
 */
package bn.srv.estm2;

import bn.srv.bnType;
import bn.srv.brData;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class beGsEstmPpayItemRes extends brData {
    @Element(required = false)
    public int mCrSeq;
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    @ElementList(required = false)
    public List<gsEstmDetailItem> mItems;

    public beGsEstmPpayItemRes() {
        super.dataType = bnType.EM_GSESTMPPAYITEM;
    }
    public beGsEstmPpayItemRes(beGsEstmPpayItemReq req) {
        super.dataType = bnType.EM_GSESTMPPAYITEM;
        super.cliData = req.cliData;
        mCrSeq = req.mCrSeq;
        mStart = req.mStart;
        mEnd = req.mEnd;
    }

    /**
     * Appends without merging, so duplicate rows are kept in call order. The list is created on
     * first use. If nothing is added it stays null, and Simple XML then leaves the optional mItems
     * element out.
     */
    public void add(gsEstmDetailItem item) {
        if(mItems == null)
            mItems = new ArrayList<>();
        mItems.add(item);
    }
}
