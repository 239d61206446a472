/*
 * Holds a list of zipItemEx entries for XML output; the constructor sets dataType to ZIPSEARCHEX,
 * and each add call appends to mItems in call order.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.zipItemEx;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brZipSearchEx extends  brData
{
    @ElementList(required = false)
    public List<zipItemEx> mItems = new ArrayList<zipItemEx>();

    public  brZipSearchEx(){
        dataType = bnType.ZIPSEARCHEX;
    }

    public void add (zipItemEx item)
    {
        mItems.add(item);
    }
}
