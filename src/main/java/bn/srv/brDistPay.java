/*
 * Collects distPay entries for a DISTPAY message; the constructor creates the list, so add appends
 * without checking for null.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.distPay;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brDistPay extends brData{
    @ElementList(required = false)
    public List<distPay> mItems;

    public brDistPay(){
        dataType = bnType.DISTPAY;
        mItems = new ArrayList<>();
    }
    public void add(distPay p){ mItems.add(p); }
}
