/*
 * Response for EM_GSESTMSALARYITEM that copies cliData, mCrSeq, mStart, mEnd and mType from its
 * request. It collects gsEstmDetailItem rows only by appending.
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
public class beGsEstmSalaryItemRes extends brData {
    @Element(required = false)
    public int mCrSeq;
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;
    @Element(required = false)
    public String mType;

    @ElementList(required = false)
    public List<gsEstmDetailItem> mItems;

    public beGsEstmSalaryItemRes() {
        super.dataType = bnType.EM_GSESTMSALARYITEM;
    }
    /**
     * Copies every request field, including mType, so the reply carries the same type string that
     * was asked for, even when that string is null.
     */
    public beGsEstmSalaryItemRes(beGsEstmSalaryItemReq req) {
        super.dataType = bnType.EM_GSESTMSALARYITEM;
        super.cliData = req.cliData;
        mCrSeq = req.mCrSeq;
        mStart = req.mStart;
        mEnd = req.mEnd;
        mType = req.mType;
    }

    /**
     * Appends without merging; duplicate rows stay in call order. The list is created on the first
     * call, so with no rows mItems stays null.
     */
    public void add(gsEstmDetailItem item) {
        if(mItems == null)
            mItems = new ArrayList<>();
        mItems.add(item);
    }
}
