/*
 * Response for EM_GSESTMVB that copies the request's range and cliData and collects gsEstmVbItem
 * rows. Rows go in either unchecked through add or merged by the int mSeq through update.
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
public class beGsEstmVbRes extends brData {
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    @ElementList(required = false)
    public List<gsEstmVbItem> mItems;

    public beGsEstmVbRes() {
        super.dataType = bnType.EM_GSESTMVB;
    }
    public beGsEstmVbRes(beGsEstmVbReq req) {
        super.dataType = bnType.EM_GSESTMVB;
        super.cliData = req.cliData;
        mStart = req.mStart;
        mEnd = req.mEnd;
    }

    /**
     * Appends without checking mSeq. Mixing this with update can leave several rows with the same
     * mSeq, and only the first of them receives merges.
     */
    public void add(gsEstmVbItem item) {
        if(mItems == null)
            mItems = new ArrayList<>();
        mItems.add(item);
    }

    /**
     * The first row whose mSeq equals the item's receives it through that row's add. Only an
     * unmatched item, with i ending at the size, is appended. A null list is created holding just
     * this item.
     */
    public void update(gsEstmVbItem item) {
        if(mItems != null) {
            int i = 0;
            for(;i<mItems.size();i++) {
                gsEstmVbItem citem = mItems.get(i);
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
