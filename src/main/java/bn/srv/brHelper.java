/*
 * Wraps an optional list of officeItem entries as XML, tagged with bnType.HELPERLIST, starting
 * with an empty list.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.officeItem;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brHelper extends brData {

    @ElementList (required = false)
    public List<officeItem> mOfc;

    public brHelper ()
    {
        dataType = bnType.HELPERLIST;
        mOfc = new ArrayList<> ();
    }

}
