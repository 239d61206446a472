/*
 * Reports a GSCHANGE result: a success flag, a sequence number, from and to int values with their
 * names, message text and mOfcSeq.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brGsChange extends brData {
    /**
     * mResult, mSeq, mFrom and mTo are required, so reading a document that lacks one of them
     * fails.
     */
    @Element
    public boolean     mResult;
    @Element
    public int       mSeq;
    @Element
    public int       mFrom;
    @Element
    public int       mTo;
    @Element(required = false)
    public String               mMsg;
    @Element(required = false)
    public String      mFromName;
    @Element(required = false)
    public String      mToName;
    @Element(required = false)
    public String     mOfcSeq;

    /**
     * Each int is followed by its name in the arguments: from, fromName, to, toName, then msg and
     * ofcSeq.
     */
    public brGsChange(boolean result, int seq, int from, String fromName, int to, String toName, String msg, String ofcSeq){
        dataType = bnType.GSCHANGE;
        mResult = result;
        mSeq = seq;
        mFrom = from;
        mTo = to;
        mMsg = msg;
        mFromName = fromName;
        mToName = toName;
        mOfcSeq = ofcSeq;
    }

    public brGsChange(){
        dataType = bnType.GSCHANGE;
    }
}
