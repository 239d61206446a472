/*
 * Holds a list of zipItem entries for XML output; the constructor tags the object with the
 * ZIPSEARCH2 data type, and add appends items in call order.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.zipItem;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brZipSearch2 extends  brData {

    @ElementList(required = false)
    public List<zipItem> mItems = new ArrayList<zipItem>();

    public  brZipSearch2(){
        dataType = bnType.ZIPSEARCH2;
    }

    public void add (zipItem item)
    {
        mItems.add(item);
    }
}
