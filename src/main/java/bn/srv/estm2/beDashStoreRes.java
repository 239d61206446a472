/*
 * Response for EM_OFCDASHSTORE that copies the request's range and cliData and gathers store rows
 * keyed by the String mStoreSeq, compared with equals. Rows come in through add or update. Both
 * fold a row with a matching mStoreSeq into the existing one through that row's add. The total
 * methods each sum one int field over the rows.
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
public class beDashStoreRes extends brData {
    @ElementList(required = false)
    public List<dashStoreItem> mItems;

    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    public beDashStoreRes() {
        super.dataType = bnType.EM_OFCDASHSTORE;
    }
    public beDashStoreRes(beDashStoreReq req) {
        super.dataType = bnType.EM_OFCDASHSTORE;
        mStart = req.mStart;
        mEnd = req.mEnd;
        super.cliData = req.cliData;
    }

    /**
     * Only a row whose own mStoreSeq is non-null can match. An item whose mStoreSeq is null
     * therefore never merges and is always appended as a new row.
     */
    public void add(dashStoreItem item) {
        if(mItems == null) {
            mItems = new ArrayList<>();
        }
        boolean isAdd = false;
        if(mItems != null && mItems.size() > 0) {
            for(dashStoreItem citem : mItems) {
                if(citem.mStoreSeq != null && citem.mStoreSeq.equals(item.mStoreSeq)) {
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
     * Here the null check is on the incoming item instead. A null mStoreSeq skips every match,
     * leaves i equal to the size, and appends the item.
     */
    public void update(dashStoreItem item) {
        if(mItems != null) {
            int i = 0;
            for( ;i<mItems.size();i++) {
                dashStoreItem citem = mItems.get(i);
                if(item.mStoreSeq != null && item.mStoreSeq.equals(citem.mStoreSeq)) {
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
     * Returns 0 for a null or empty list. Each total reads its one field from every row; for
     * example, mMnFee values 100 and 250 give 350.
     */
    public int totalMnFee() {
        int total = 0;
        if(mItems != null && mItems.size() > 0) {
            for(dashStoreItem item : mItems) {
                total += item.mMnFee;
            }
        }
        return total;
    }
    public int totalPayAmount() {
        int total = 0;
        if(mItems != null && mItems.size() > 0) {
            for(dashStoreItem item : mItems) {
                total += item.mPayAmount;
            }
        }
        return total;
    }
    public int totalSaleAmount() {
        int total = 0;
        if(mItems != null && mItems.size() > 0) {
            for(dashStoreItem item : mItems) {
                total += item.mSaleAmount;
            }
        }
        return total;
    }
    public int totalvbSaleAmount() {
        int total = 0;
        if(mItems != null && mItems.size() > 0) {
            for(dashStoreItem item : mItems) {
                total += item.mVbSaleAmount;
            }
        }
        return total;
    }
}
