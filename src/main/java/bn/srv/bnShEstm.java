/*
 * Request of type SHAREESTM carrying only a start string and an end string, both optional elements
 * that stay null when absent.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnShEstm extends bnData{
    @Element(required = false) public String mStart;
    @Element(required = false) public String mEnd;
    public bnShEstm()
    {
        dataType = bnType.SHAREESTM;
    }
    public bnShEstm(String Start, String End)
    {
        dataType = bnType.SHAREESTM;
        mStart = Start;
        mEnd = End;
    }
}
