package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brOfMsg extends brData {

    @Element (required = false)
    public String Msg;

    public brOfMsg ()
    {
        dataType = 1044;
    }


    /**
     * msg may be null, since the element is optional.
     */
    public brOfMsg (String msg)
    {
        dataType = 1044;
        Msg = msg;
    }

}
