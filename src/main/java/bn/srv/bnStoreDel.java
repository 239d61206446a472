/*
 * Request of type STOREDEL with a single optional sequence string, null when not set.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnStoreDel extends bnData {
    @Element(required = false) public String mSeq;
    public bnStoreDel(){
        dataType = bnType.STOREDEL;
    }
    public bnStoreDel(String mSeq){
        dataType = bnType.STOREDEL;
        this.mSeq = mSeq;
    }
}
