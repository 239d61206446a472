/*
 * Wraps a single ordInf as a required XML element, tagged with bnType.NEW.
 */
package bn.srv;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brNew extends brData {

    @Element
    public ordInf mOrder;

    public brNew (ordInf order)
    {
        dataType = bnType.NEW;
        mOrder = order;
    }


    public brNew ()
    {
        dataType = bnType.NEW;
    }

}
