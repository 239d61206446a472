/*
 * Wraps one optional widInf element, which defaults to one built from seven fixed values when the
 * input leaves it out.
 */
package ttt.htong.mngr.pref;

import nn.custom.pref.widInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class prefOrdWidth
{
    @Element(required=false)
    public widInf Inf = new widInf(4, 15, 15, 15, 8, 0, 10);
}
