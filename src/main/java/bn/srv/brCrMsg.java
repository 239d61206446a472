/*
 * Wraps one crMsg with an order number as a CRMSG message; both elements are optional, so the
 * no-argument form leaves them 0 and null.
 */
package bn.srv;

import nn.com.crMsg;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brCrMsg extends brData {
    @Element(required = false)
    public int mOrder;
    @Element(required = false )
    public crMsg mMsg;
    public brCrMsg(){
        dataType = bnType.CRMSG;
    }
    public brCrMsg(int order, crMsg msg){
        dataType = bnType.CRMSG;
        mOrder = order;
        mMsg = msg;
    }
}
