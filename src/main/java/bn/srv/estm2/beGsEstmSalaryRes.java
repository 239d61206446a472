/*
 * Response for EM_GSESTMSALARY that holds a start/end range and gsEstmSalaryItem rows. It can be
 * built from bare dates or from a request. Rows go in either unchecked through add or merged by
 * the int mSeq through update.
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
public class beGsEstmSalaryRes extends brData {
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;

    @ElementList(required = false)
    public List<gsEstmSalaryItem> mItems;

    public beGsEstmSalaryRes() {
        super.dataType = bnType.EM_GSESTMSALARY;
    }
    /**
     * Sets only the range. cliData is not assigned here, unlike the request-based constructor
     * below.
     */
    public beGsEstmSalaryRes(String from, String to) {
        super.dataType = bnType.EM_GSESTMSALARY;
        mStart = from;
        mEnd = to;
    }
    public beGsEstmSalaryRes(beGsEstmSalaryReq req) {
        super.dataType = bnType.EM_GSESTMSALARY;
        super.cliData = req.cliData;
        mStart = req.mStart;
        mEnd = req.mEnd;
    }

    /**
     * Appends without checking mSeq. Rows added this way can share an mSeq, and update then merges
     * only into the first of them.
     */
    public void add(gsEstmSalaryItem item) {
        if(mItems == null)
            mItems = new ArrayList<>();
        mItems.add(item);
    }

    /**
     * Folds item into the first row with an equal mSeq through that row's add. If the loop
     * finishes with i equal to the size, no row matched and the item is appended. A null list is
     * created holding just this item.
     */
    public void update(gsEstmSalaryItem item) {
        if(mItems != null) {
            int i = 0;
            for(;i<mItems.size();i++) {
                gsEstmSalaryItem citem = mItems.get(i);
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
