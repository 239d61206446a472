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
    /**
     * No-argument form. mOrder stays 0 and mMsg stays null.
     */
    public brCrMsg(){
        dataType = 1072;
    }
    public brCrMsg(int order, crMsg msg){
        dataType = 1072;
        mOrder = order;
        mMsg = msg;
    }
}
