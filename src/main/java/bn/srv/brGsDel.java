/*
 * Carries an mSuc flag, an mSeq number and an mMsg string as optional XML elements. Both
 * constructors fix the inherited dataType to bnType.GSDEL, and the no-argument one lets Simple XML
 * create the object when reading.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brGsDel extends brData {

    @Element(required = false)
    public boolean mSuc;

    @Element(required = false)
    public int mSeq;

    @Element(required = false)
    public String mMsg;

    public brGsDel ()
    {
        dataType = bnType.GSDEL;
    }


    public brGsDel (boolean suc, int seq, String msg)
    {
        dataType = bnType.GSDEL;

        mSuc = suc;
        mSeq = seq;
        mMsg = msg;
    }


}
