/*
 * Response for EM_OFCDASHCARRIER that copies the request's range and cliData and gathers carrier
 * rows keyed by the int mCrSeq. Rows come in through add or update. A row whose mCrSeq is already
 * present is passed to the existing row's own add instead of being appended. So a list built only
 * through these methods holds at most one entry per mCrSeq. The total methods then each sum one
 * int field over all rows.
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
public class beDashCarrierRes extends brData {
    @ElementList(required = false)
    public List<dashCarrierItem> mItems;

    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    public beDashCarrierRes() {
        super.dataType = bnType.EM_OFCDASHCARRIER;
    }
    /**
     * Copies mStart, mEnd and cliData from the request. mItems stays null until the first add or
     * update creates it.
     */
    public beDashCarrierRes(beDashCarrierReq req) {
        super.dataType = bnType.EM_OFCDASHCARRIER;
        mStart = req.mStart;
        mEnd = req.mEnd;
        super.cliData = req.cliData;
    }

    /**
     * Merges by mCrSeq: the first row with an equal mCrSeq receives item through its add, and the
     * loop stops. With no match, the item object itself is appended, so later merges for that
     * mCrSeq change that same object.
     */
    public void add(dashCarrierItem item) {
        if(mItems == null) {
            mItems = new ArrayList<>();
        }
        boolean isAdd = false;
        if(mItems != null && mItems.size() > 0) {
            for(dashCarrierItem citem : mItems) {
                if(citem.mCrSeq == item.mCrSeq) {
                    citem.add(item);
                    isAdd = true;
                    break;
                }
            }
        }
        if(!isAdd)
            mItems.add(item);
    }

    /**
     * Gives the same result as add, using an index loop. i reaches the list size only when no row
     * matched, and that is what triggers the append. Example: rows with mCrSeq 4 and 7 and an item
     * with mCrSeq 9 leave i at 2, so the item is appended.
     */
    public void update(dashCarrierItem item) {
        if(mItems != null) {
            int i = 0;
            for( ;i<mItems.size();i++) {
                dashCarrierItem citem = mItems.get(i);
                if(item.mCrSeq == citem.mCrSeq) {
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

    /**
     * Each total returns 0 when mItems is null or empty. Otherwise it sums its field over every
     * row; for example, rows with mCount 3 and 5 give 8.
     */
    public int totalCount() {
        int total = 0;
        if(mItems != null && mItems.size() > 0) {
            for(dashCarrierItem item : mItems)
                total += item.mCount;
        }
        return total;
    }
    public int totalCancel() {
        int total = 0;
        if(mItems != null && mItems.size() > 0) {
            for(dashCarrierItem item : mItems)
                total += item.mCancel;
        }
        return total;
    }
    public int totalComplete() {
        int total = 0;
        if(mItems != null && mItems.size() > 0) {
            for(dashCarrierItem item : mItems)
                total += item.mComplete;
        }
        return total;
    }
    public int totalPpayCount() {
        int total = 0;
        if(mItems != null && mItems.size() > 0) {
            for(dashCarrierItem item : mItems)
                total += item.mPpayCount;
        }
        return total;
    }
    public int totalDMly() {
        int total = 0;
        if(mItems != null && mItems.size() > 0) {
            for(dashCarrierItem item : mItems)
                total += item.mDMly;
        }
        return total;
    }
    public int totalVbCount() {
        int total = 0;
        if(mItems != null && mItems.size() > 0) {
            for(dashCarrierItem item : mItems)
                total += item.mVbCount;
        }
        return total;
    }
    public int totalVbCrFee() {
        int total = 0;
        if(mItems != null && mItems.size() > 0) {
            for(dashCarrierItem item : mItems)
                total += item.mVbCrFee;
        }
        return total;
    }
    public int totalVbDMly() {
        int total = 0;
        if(mItems != null && mItems.size() > 0) {
            for(dashCarrierItem item : mItems)
                total += item.mVbDMly;
        }
        return total;
    }
}
