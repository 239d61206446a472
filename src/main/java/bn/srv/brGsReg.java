/*
 * Carries two required boolean elements, mResult and mModify, plus four optional strings: mId,
 * mName, mRegNo and mMsg. The no-argument constructor sets only dataType and a false mResult. The
 * full constructor takes its values in the order result, regNo, msg, Id, Name, modify, which
 * differs from the field order.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brGsReg extends brData {


    @Element
    public boolean mResult;


    @Element (required = false)
    public String mId;


    @Element (required = false)
    public String mName;


    @Element (required = false)
    public String mRegNo;


    @Element (required = false)
    public String mMsg;


    /**
     * This element is required, so it is always written. When it is not set it holds false by Java
     * default.
     */
    @Element
    public boolean mModify;


    public brGsReg ()
    {
        dataType = bnType.GSREG;

        mResult = false;
    }


    public brGsReg (boolean result, String regNo, String msg, String Id, String Name, boolean modify)
    {
        dataType = bnType.GSREG;

        mResult = result;
        mId = Id;
        mName = Name;
        mRegNo = regNo;
        mMsg = msg;
        mModify = modify;
    }


}
