/*
 * Carries one finished order as a DONE message; the no-argument constructor sets only the type,
 * leaving mOrder null.
 */
package bn.srv;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brDone extends brData {
    @Element(required = false)
    public ordInf mOrder;

    public brDone(ordInf order){
        this.dataType = bnType.DONE;
        mOrder = order;
    }
    public brDone(){
        this.dataType = bnType.DONE;
    }
}
