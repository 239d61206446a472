/*
 * Carries an ESTMSALARY message: start and end strings, an int gs, a summary flag, a prepay-only
 * flag and two result lists. Callers put summary rows in through addSummary and detail rows
 * through add. Each list is created on its first add, so a list left unused stays null and is not
 * written.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brEstmSalary  extends brData {
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;
    @Element(required = false)
    public int mGs;
    @Element(required = false)
    public boolean mIsSummary;
    @Element(required = false)
    public boolean mPrepayOnly;

    @ElementList(required = false)
    public List<estmSalarySummary> mSummaryData;
    @ElementList(required = false)
    public List<estmSalaryItem> mData;

    public brEstmSalary(){
        dataType = bnType.ESTMSALARY;
    }

    /**
     * Leaves mGs at 0. No constructor sets mStart or mEnd, so callers assign the range fields
     * themselves.
     */
    public brEstmSalary(boolean summary, boolean prepayOnly){
        dataType = bnType.ESTMSALARY;
        mIsSummary = summary;
        mPrepayOnly = prepayOnly;
    }

    public brEstmSalary(boolean summary, boolean prepayOnly, int gs){
        dataType = bnType.ESTMSALARY;
        mIsSummary = summary;
        mPrepayOnly = prepayOnly;
        mGs = gs;
    }

    /**
     * Also sets the inherited mCmmMsg and cliData fields.
     */
    public brEstmSalary(boolean summary, boolean prepayOnly, int gs, String cmmMsg, int cliData){
        dataType = bnType.ESTMSALARY;
        mIsSummary = summary;
        mPrepayOnly = prepayOnly;
        mGs = gs;
        this.mCmmMsg = cmmMsg;
        this.cliData = cliData;
    }

    public void addSummary(estmSalarySummary data){
        if(mSummaryData == null){
            mSummaryData = new ArrayList<>();
        }

        mSummaryData.add(data);
    }

    /**
     * Creates mData on the first call.
     */
    public void add(estmSalaryItem item){
        if(mData == null){
            mData = new ArrayList<>();
        }

        mData.add(item);
    }
}
