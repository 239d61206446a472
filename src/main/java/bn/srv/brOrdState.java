/*
 * Carries an order state change as XML: required mResult, mOrder, mAssign and mOnOff values, plus
 * an optional changeState, message, time and an mCcler entType. It is tagged with bnType.ORDSTATE.
 */
package bn.srv;

import nn.com.changeState;
import nn.com.entType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brOrdState extends brData {

    @Element(required = false)
    public entType mCcler;

    @Element
    public boolean mResult;

    @Element
    public int mOrder;

    @Element
    public int mAssign;

    @Element(required = false)
    public changeState mState;

    @Element(required = false)
    public String mMsg;

    @Element
    public boolean mOnOff;

    @Element(required = false)
    public String mTime;

    public brOrdState ()
    {
        dataType = bnType.ORDSTATE;
    }


    /**
     * Parameters run result, ord, assign, state, onOff, time, msg, which differs from the field
     * order. mCcler is not set here.
     */
    public brOrdState (boolean result, int ord, int assign, changeState state,
                       boolean onOff, String time, String msg)
    {
        dataType = bnType.ORDSTATE;
        mResult = result;
        mOrder = ord;
        mAssign = assign;
        mState = state;
        mMsg = msg;
        mOnOff = onOff;
        mTime = time;
    }

}
