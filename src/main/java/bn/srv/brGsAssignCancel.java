/*
 * Reports a GSASSIGNCANCEL result: a success flag, a sequence number and a carrier number, plus
 * optional message text, mCrName and a sender flag.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brGsAssignCancel extends brData {
    /**
     * These first three elements are required, so reading fails when any of them is absent.
     */
    @Element
    public boolean   mResult;
    @Element
    public int mSeq;
    @Element
    public int mCarrier;
    @Element(required = false)
    public String               mMsg;
    @Element(required = false)
    public String    mCrName;
    @Element(required = false)
    public boolean mSender;

    /**
     * This form leaves mSender false; the six-argument constructor is the one that sets it.
     */
    public brGsAssignCancel(boolean result, int seq, int carrier, String crName, String msg){
        dataType = bnType.GSASSIGNCANCEL;
        mResult = result;
        mSeq = seq;
        mCarrier = carrier;
        mMsg = msg;
        mCrName = crName;
    }
    /**
     * The parameter mSender shadows the field, so this.mSender is needed to store it.
     */
    public brGsAssignCancel(boolean result, int seq, int carrier, String crName, String msg, boolean mSender){
        dataType = bnType.GSASSIGNCANCEL;
        mResult = result;
        mSeq = seq;
        mCarrier = carrier;
        mMsg = msg;
        mCrName = crName;
        this.mSender = mSender;
    }

    public brGsAssignCancel(){
        dataType = bnType.GSASSIGNCANCEL;
    }
}
