/*
 * Request for EM_CRTRADE that describes one amount applied to a single mCrSeq/mCrId/mCrGid record,
 * together with flags and text fields. Every element is optional, so fields missing from the input
 * stay at 0, false or null. mCrId and mSummary are written as CDATA.
 */
package bn.srv.estm2;

import bn.srv.bnData;
import bn.srv.bnType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class beGsTradeReq extends bnData {
    @Element(required = false)
    public int mCrSeq;
    /**
     * data=true makes Simple XML write this value inside a CDATA section, so characters such as <
     * and & in the id go through without escaping. mSummary is handled the same way.
     */
    @Element(data=true, required = false)
    public String mCrId;
    @Element(required = false)
    public String mCrGid;
    @Element(required = false)
    public boolean mIsVb;
    @Element(required = false)
    public int mAmount;
    @Element(required = false)
    public String mTradeType;
    @Element(required = false)
    public String mType;
    @Element(data=true, required = false)
    public String mSummary;
    @Element(required = false)
    public int mGurant;

    public beGsTradeReq() {
        super.dataType = bnType.EM_CRTRADE;
    }
    /**
     * Assigns every field from its parameter in declaration order. Callers must pass the arguments
     * in this order, because several of them share the types String or int.
     */
    public beGsTradeReq(int seq, String id, String gid, boolean isVb, int amount, String trdType, String type, String summary, int gurant) {
        super.dataType = bnType.EM_CRTRADE;
        mCrSeq = seq;
        mCrId = id;
        mCrGid = gid;
        mIsVb = isVb;
        mAmount = amount;
        mTradeType = trdType;
        mType = type;
        mSummary = summary;
        mGurant = gurant;
    }


}
