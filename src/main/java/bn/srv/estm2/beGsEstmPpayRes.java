/*
 * Response for EM_GSESTMPPAY that copies the request's range and cliData and collects
 * gsEstmPpayItem rows. Rows go in either unchecked through add or merged by the int mSeq through
 * update.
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
public class beGsEstmPpayRes extends brData {
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    @ElementList(required = false)
    public List<gsEstmPpayItem> mItems;

    public beGsEstmPpayRes() {
        super.dataType = bnType.EM_GSESTMPPAY;
    }
    public beGsEstmPpayRes(beGsEstmPpayReq req) {
        super.dataType = bnType.EM_GSESTMPPAY;
        super.cliData = req.cliData;
        mStart = req.mStart;
        mEnd = req.mEnd;
    }

    /**
     * Appends without looking at mSeq. Calling add for an mSeq already in the list leaves two rows
     * with that mSeq, and a later update merges only into the first of them.
     */
    public void add(gsEstmPpayItem item) {
        if(mItems == null)
            mItems = new ArrayList<>();
        mItems.add(item);
    }

    /**
     * The first row with an equal mSeq receives item through its add. Only when the loop runs to
     * the end, so that i equals the size, is the item appended. A null list is created holding
     * just this item.
     */
    public void update(gsEstmPpayItem item) {
        if(mItems != null) {
            int i = 0;
            for(;i<mItems.size();i++) {
                gsEstmPpayItem citem = mItems.get(i);
                if(citem.mSeq == item.mSeq) {
                    citem.add(item);
                    break;
                }
            }

            if(i >= mItems.size())
                mItems.add(item);
        } else {
            mItems = new ArrayList<>();
            mItems.add(item);
        }
    }
}
