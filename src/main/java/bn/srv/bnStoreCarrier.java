/*
 * Request of type STORECARRIER holding a store, two flags and a list of int carriers. Its element
 * names come from fields that lack the m prefix used by the other classes.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnStoreCarrier extends bnData{
    /**
     * Holds Integer objects, and both constructors create the list empty.
     */
    @ElementList(required = false) public List<Integer> Carrier;
    @Element(required = false) public String Store;
    @Element(required = false) public boolean DelAll;
    @Element(required = false) public boolean ReqList;
    public bnStoreCarrier()
    {
        dataType = bnType.STORECARRIER;
        Carrier = new ArrayList<>();
    }
    public bnStoreCarrier(String Store, boolean DelAll, boolean ReqList)
    {
        dataType = bnType.STORECARRIER;
        this.Store = Store;
        this.DelAll = DelAll;
        this.ReqList = ReqList;
        Carrier = new ArrayList<>();
    }
    /**
     * Boxes the int and appends it in call order without checking for duplicates, so adding 3
     * twice sends 3 twice.
     */
    public void add(int carrier)
    {
        Carrier.add(carrier);
    }
}
