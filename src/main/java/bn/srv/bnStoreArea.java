/*
 * Object of type STOREAREA holding a store string and a list of area strings; both constructors
 * create the list, so add can be called at once.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnStoreArea extends bnData{
    @ElementList(required = false) public List<String> mItems;
    @Element(required = false) public String mStore;
    public bnStoreArea()
    {
        dataType = bnType.STOREAREA;
        mItems = new ArrayList<String>();
    }
    public bnStoreArea(String Store)
    {
        dataType = bnType.STOREAREA;
        mStore = Store;
        mItems = new ArrayList<String>();
    }
    /**
     * Appends in call order, duplicates included.
     */
    public void add(String mArea)
    {
        mItems.add(mArea);
    }
}
