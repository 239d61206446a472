/*
 * Request of type SHAREORDER with an int sequence and start and end strings, all optional XML
 * elements.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnShCall extends bnData{
    @Element(required = false) public int mGsSeq;
    @Element(required = false) public String mStart;
    @Element(required = false) public String mEnd;
    public bnShCall()
    {
        dataType = bnType.SHAREORDER;
    }
    /**
     * Seq fills mGsSeq; when the element is missing on read, it stays 0.
     */
    public bnShCall(int Seq ,  String Start, String End)
    {
        dataType = bnType.SHAREORDER;
        mGsSeq = Seq;
        mStart = Start;
        mEnd = End;
    }

}
