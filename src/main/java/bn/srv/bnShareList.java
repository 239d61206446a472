/*
 * Request of type SHARELIST with start and end strings, an int mGs and an office string.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnShareList extends bnData{
    @Element(required = false) public String mStart;
    @Element(required = false) public String mEnd;
    @Element(required = false) public int mGs;
    @Element(required = false) public String mOfc;
    public bnShareList()
    {
        dataType = bnType.SHARELIST;
    }
    /**
     * Copies the four arguments; on read, missing elements leave mGs at 0 and the strings null.
     */
    public bnShareList(String Start, String End, int Gs, String Ofc)
    {
        dataType = bnType.SHARELIST;
        mStart = Start;
        mEnd = End;
        mGs = Gs;
        mOfc = Ofc;
    }
}
