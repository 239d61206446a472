/*
 * Object of type SHAREOFFICE with a flag, a source string and a string list; it has only the
 * no-argument constructor, so callers assign fields directly.
 */
package bn.srv;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnShOfc extends bnData{
    @Element(required = false) public boolean mAllow;
    @Element(required = false) public String mFrom;
    @ElementList(required = false) public List<String> mOfc;

    public bnShOfc(){
        dataType = bnType.SHAREOFFICE;
    }
}
