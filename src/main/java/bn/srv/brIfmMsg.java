/*
 * Carries a list of ifmMsg entries, an mTo list of recipient strings and an mToType entType as
 * optional XML. The object is tagged with bnType.IFMMSG.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.entType;
import nn.com.ifmMsg;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brIfmMsg extends brData {


    @ElementList (required = false)
    public List<ifmMsg> mMsgs;


    @ElementList(required = false)
    public List<String> mTo;


    @Element(required = false)
    public entType mToType;


    public brIfmMsg ()
    {
        dataType = bnType.IFMMSG;
    }


    /**
     * Creates mMsgs on first use, because the constructor leaves it null. mTo and mToType have no
     * helper and are assigned directly.
     */
    public void add (ifmMsg itm)
    {
        if (mMsgs == null)
        {
            mMsgs = new ArrayList<> ();
        }

        mMsgs.add (itm);
    }


}
