/*
 * Carries a payState, a required Ord number, an optional mTel string and a Price as XML elements,
 * tagged with bnType.GSTPAY.
 */
package bn.srv;

import nn.com.payState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brGstPay extends brData {

    @Element(required = false)
    public payState Stat;

    @Element
    public int Ord;


    @Element (required = false)
    public String mTel;


    /**
     * Optional on reading. If the element is absent, the no-argument constructor leaves Price at
     * its Java default of 0.
     */
    @Element (required = false)
    public int Price;


    public brGstPay ()
    {
        dataType = bnType.GSTPAY;
    }


    public brGstPay (payState stat, int ord, String tel, int price)
    {
        dataType = bnType.GSTPAY;

        Stat = stat;
        Ord = ord;
        mTel = tel;
        Price = price;
    }

}
