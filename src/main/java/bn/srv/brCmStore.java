/*
 * Gathers store entries into a CMSTORE message; the constructor creates the list, so add can
 * append at once without a null check.
 */
package bn.srv;

import java.util.ArrayList;

import nn.com.storeInf;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brCmStore  extends brData {
    @ElementList(required = false)
    public ArrayList<storeInf> mStore;

    public brCmStore(){
        dataType = bnType.CMSTORE;
        mStore = new ArrayList<>();
    }

    public void add(storeInf store){
        mStore.add(store);
    }

}
