/*
 * Holds a salary summary for one named party: an int sequence, the driver settlement amount and
 * the overall total, as optional XML elements.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class estmSalarySummary {

    @Element(required = false)
    public String mName;//용역업체 대표자명

    @Element(required = false)
    public int mSeq;

    @Element(required = false)
    public int mMuch; //기사 정산금액

    @Element(required = false)
    public int mTotal; //총 정산금액

    /**
     * Used for deserialization; the numeric fields stay 0 until they are set.
     */
    public estmSalarySummary(){
    }

    public estmSalarySummary (String name, int seq, int much, int total){
        this.mName = name;
        this.mSeq = seq;
        this.mMuch = much;
        this.mTotal = total;

    }
}
