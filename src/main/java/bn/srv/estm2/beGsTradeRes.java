/*
 * Response for EM_CRTRADE that reports the outcome of one trade. It carries the trade fields, an
 * mResult flag, a message stored in the inherited mCmmMsg, and an mRemain value. It can be built
 * from the original request or from individual values.
 */
package bn.srv.estm2;

import bn.srv.bnType;
import bn.srv.brData;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class beGsTradeRes extends brData {
    @Element(required = false)
    public int mCrSeq;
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
    public boolean mResult;
    @Element(required = false)
    public int mRemain;

    public beGsTradeRes() {
        super.dataType = bnType.EM_CRTRADE;
    }
    /**
     * Copies cliData and all trade fields except mGurant from the request, then adds the outcome.
     * bRet goes to mResult, msg to mCmmMsg and remain to mRemain.
     */
    public beGsTradeRes(beGsTradeReq req, boolean bRet, String msg, int remain) {
        super.dataType = bnType.EM_CRTRADE;
        this.cliData = req.cliData;
        mCrSeq = req.mCrSeq;
        mCrId = req.mCrId;
        mCrGid = req.mCrGid;
        mIsVb = req.mIsVb;
        mAmount = req.mAmount;
        mTradeType = req.mTradeType;
        mType = req.mType;
        mSummary = req.mSummary;
        mResult = bRet;
        mCmmMsg = msg;
        mRemain = remain;
    }

    /**
     * Builds the reply from separate values and takes cliData directly as _cliData. mCrGid has no
     * parameter here, so it stays null.
     */
    public beGsTradeRes(boolean bRet, String msg, int seq, String id, boolean isVb, int amount, String trdType, String type, String summary, int remain, int _cliData) {
        super.dataType = bnType.EM_CRTRADE;
        this.cliData = _cliData;
        mResult = bRet;
        mCmmMsg = msg;
        mCrSeq = seq;
        mCrId = id;
        mIsVb = isVb;
        mAmount = amount;
        mTradeType = trdType;
        mType = type;
        mSummary = summary;
        mRemain = remain;
    }
}
