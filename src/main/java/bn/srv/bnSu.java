/*
 * Request of type SU with one optional mLocal string.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnSu extends bnData {
    @Element(required = false) public String mLocal;
    public bnSu(){
        dataType = bnType.SU;
    }
    public bnSu(String mLocal){
        dataType = bnType.SU;
        this.mLocal = mLocal;
    }
}
