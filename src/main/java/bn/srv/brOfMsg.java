/*
 * Carries a single optional Msg string as XML, tagged with bnType.OFMSG.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brOfMsg extends brData {

    @Element (required = false)
    public String Msg;

    public brOfMsg ()
    {
        dataType = bnType.OFMSG;
    }


    public brOfMsg (String msg)
    {
        dataType = bnType.OFMSG;
        Msg = msg;
    }

}
