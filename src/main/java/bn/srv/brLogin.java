/*
 * Carries a login-type reply as XML: a required Result flag and entType, optional Seq, Token, Name
 * and Time strings, two accntInfo accounts, a manager type, an mOfcId, and a managerLevel.
 * Constructors fill the scalar and account fields. mManagerInfo is filled afterwards, either whole
 * through setManagerLevel or one managerAction at a time through addManagerAction.
 */
package bn.srv;

import bn.srv.com.managerAction;
import bn.srv.com.managerLevel;

import nn.com.banking.accntInfo;
import nn.com.entType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brLogin extends brData {

    @Element
    public boolean Result;

    @Element (required = false)
    public String Seq;

    @Element
    public entType Type;

    @Element (required = false)
    public String Token;

    @Element (required = false)
    public String Name;

    @Element (required = false)
    public String Time;

    @Element (required = false)
    public accntInfo mRectAccnt;

    @Element (required = false)
    public accntInfo mVAccnt;

    @Element (required = false)
    public String mManagerType;

    @Element (required = false)
    public String mOfcId;

    @Element (required = false)
    public managerLevel mManagerInfo;

    public brLogin ()
    {
        dataType = bnType.LOGIN;

        // Gives explicit defaults: a false Result and entType.none, with the optional references
        // left null.
        Result = false;
        Seq = null;
        Type = entType.none;
        Token = null;
        Name = null;
        Time = null;
        mRectAccnt = null;
        mVAccnt = null;
    }


    /**
     * The argument order here (result, name, type, ofcId, seq, token, time, rectAccnt, virAccnt,
     * mngType) differs from the field order. mManagerInfo is not set here.
     */
    public brLogin (boolean result, String name, entType type, String ofcId, String seq,
                    String token, String time, accntInfo rectAccnt, accntInfo virAccnt, String mngType)
    {
        dataType = bnType.LOGIN;

        Result = result;
        Seq = seq;
        Type = type;
        Token = token;
        Name = name;
        Time = time;
        mRectAccnt = rectAccnt;
        mVAccnt = virAccnt;
        mManagerType = mngType;
        mOfcId = ofcId;
    }


    public void setManagerLevel (managerLevel lvl)
    {
        mManagerInfo = lvl;
    }


    /**
     * Creates an empty managerLevel on the first call, so actions can be added without a prior
     * setManagerLevel. A later setManagerLevel replaces that object, and the actions added so far
     * are no longer held here.
     */
    public void addManagerAction (managerAction act)
    {
        if (mManagerInfo == null)
        {
            mManagerInfo = new managerLevel();
        }

        mManagerInfo.addAction (act);
    }

}
