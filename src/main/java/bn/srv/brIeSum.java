/*
 * Carries a Start and End range as optional XML attributes, plus two optional lists of ieGs and
 * ieStore entries. The constructor tags it with bnType.IESUMMARY and starts both lists empty.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.ieGs;
import nn.com.ieStore;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brIeSum extends brData {

    /**
     * Written as attributes on the root element, not as child elements.
     */
    @Attribute(required = false)
    public String Start;

    @Attribute(required = false)
    public String End;

    @ElementList (required = false)
    public List<ieGs> mGs;


    @ElementList (required = false)
    public List<ieStore> mStore;


    public brIeSum ()
    {
        dataType = bnType.IESUMMARY;
        mGs = new ArrayList<ieGs>();
        mStore = new ArrayList<ieStore>();
    }

}
