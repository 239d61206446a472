/*
 * Object of type STOREADDR holding a list of store strings and a list of storeAddr entries, each
 * created empty so add never meets null.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.storeAddr;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnStoreAddr extends bnData {
    @ElementList(required = false) public List<String> mStore = new ArrayList<String>();
    @ElementList(required = false) public List<storeAddr> mAddr = new ArrayList<storeAddr>();
    public bnStoreAddr(){
        dataType = bnType.STOREADDR;
    }
    /**
     * The argument type picks the overload: a String goes to mStore, a storeAddr to mAddr.
     */
    public void add(String mStore){
        this.mStore.add(mStore);
    }
    public void add(storeAddr mAddr){
        this.mAddr.add(mAddr);
    }
}
