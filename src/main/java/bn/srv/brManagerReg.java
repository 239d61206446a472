/*
 * Carries a manager registration as XML: a level number, user sequence, manager type, enable and
 * delete flags, and an mResult flag, all optional. Both value-taking constructors copy these
 * fields from a bnManagerReg.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brManagerReg extends brData {

    @Element(required = false)
    public boolean mResult;

    @Element(required = false)
    public String mLevelNo;

    @Element(required = false)
    public String mUserSeq;

    @Element(required = false)
    public String mManagerType;

    @Element(required = false)
    public boolean mEnable;

    @Element(required = false)
    public boolean mDelete;


    public brManagerReg ()
    {
        dataType = bnType.MANAGERREG;
    }


    /**
     * Copies the request fields but leaves mResult false. reg must not be null.
     */
    public brManagerReg (bnManagerReg reg)
    {
        dataType = bnType.MANAGERREG;
        mManagerType = reg.mManagerType;
        mUserSeq = reg.mUserSeq;
        mLevelNo = reg.mLevelNo;
        mEnable = reg.mEnable;
        mDelete = reg.mDelete;
    }


    /**
     * Same copy as the one-argument constructor, adding the outcome flag and the message stored in
     * the inherited mCmmMsg.
     */
    public brManagerReg (boolean result, String msg, bnManagerReg reg)
    {
        dataType = bnType.MANAGERREG;

        mCmmMsg = msg;
        mResult = result;
        mManagerType = reg.mManagerType;
        mUserSeq = reg.mUserSeq;
        mLevelNo = reg.mLevelNo;
        mEnable = reg.mEnable;
        mDelete = reg.mDelete;
    }

}
