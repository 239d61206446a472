/*
 * Reports a GSASSIGN result: a success flag, a sequence number and a carrier number, plus optional
 * mMsg, mCrName, mOfcSeq and mOfcName strings and a sender flag.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brGsAssign  extends brData {
    /**
     * mResult, mSeq and mCarrier lack required = false, so the XML library rejects a document that
     * is missing any of them when reading.
     */
    @Element
    public boolean   mResult;
    @Element
    public int       mSeq;
    @Element
    public int       mCarrier;
    @Element(required = false)
    public String               mMsg;
    @Element(required = false)
    public String    mCrName;
    @Element(required = false)
    public String   mOfcSeq;
    @Element(required = false)
    public String mOfcName;
    @Element(required = false)
    public boolean mSender;

    /**
     * The parameter order differs from the field order: crName comes before msg, and sender is
     * last.
     */
    public brGsAssign(boolean result, int seq, int carrier, String crName, String msg, String ofcSeq, String ofcName, boolean sender){
        dataType = bnType.GSASSIGN;
        mResult = result;
        mSeq = seq;
        mCarrier = carrier;
        mMsg = msg;
        mCrName = crName;
        mOfcSeq = ofcSeq;
        mOfcName = ofcName;
        mSender = sender;
    }
    public brGsAssign(){
        dataType = bnType.GSASSIGN;
    }
}
