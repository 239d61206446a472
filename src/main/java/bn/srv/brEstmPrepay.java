/*
 * Carries an ESTMPREPAY message: start and end strings, an optional store, a summary flag, a
 * charge-only flag and two result lists. Callers choose summary or detail through the flag and
 * fill mSummaryData with addSummary or mData with add. Each list is created on its first add, so
 * an unused one stays null and is left out of the XML.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brEstmPrepay extends brData {
    @Element(required = false)
    public String mStart;
    @Element(required = false)
    public String mEnd;
    @Element(required = false)
    public String mStore;
    @Element(required = false)
    public boolean mIsSummary;
    @Element(required = false)
    public boolean mChargeOnly;

    @ElementList(required = false)
    public List<estmPrepaySummary> mSummaryData;
    @ElementList(required = false)
    public List<estmPrepayItem> mData;

    public brEstmPrepay(){
        dataType = bnType.ESTMPREPAY;
    }

    /**
     * Leaves mStore null. No constructor sets mStart or mEnd, so callers assign the range
     * directly.
     */
    public brEstmPrepay(boolean summary, boolean chargeOnly){
        dataType = bnType.ESTMPREPAY;
        mIsSummary = summary;
        mChargeOnly = chargeOnly;
    }

    public brEstmPrepay(boolean summary, boolean chargeOnly, String store){
        dataType = bnType.ESTMPREPAY;
        mIsSummary = summary;
        mChargeOnly = chargeOnly;
        mStore = store;
    }

    /**
     * Also fills the inherited mCmmMsg and cliData fields.
     */
    public brEstmPrepay(boolean summary, boolean chargeOnly, String store, String cmmMsg, int cliData){
        dataType = bnType.ESTMPREPAY;
        mIsSummary = summary;
        mChargeOnly = chargeOnly;
        mStore = store;
        this.mCmmMsg = cmmMsg;
        this.cliData = cliData;
    }

    /**
     * Creates mSummaryData on the first call.
     */
    public void addSummary(estmPrepaySummary data){
        if(mSummaryData == null){
            mSummaryData = new ArrayList<>();
        }

        mSummaryData.add(data);
    }

    public void add(estmPrepayItem item){
        if(mData == null){
            mData = new ArrayList<>();
        }

        mData.add(item);
    }
}
