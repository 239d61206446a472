/*
 * Object of type STOREOVERAREA carrying a list of storeOver entries and an update flag; the list
 * stays null until it is assigned.
 */
package bn.srv;

import bn.srv.com.storeOver;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnStoreOverarea extends bnData{

    @ElementList(required = false) public List<storeOver> mOverInfos;
    @Element(required = false) public boolean mIsUpdate;
    public bnStoreOverarea(){
        dataType = bnType.STOREOVERAREA;
    }
    public bnStoreOverarea(boolean mIsUpdate){
        dataType = bnType.STOREOVERAREA;
        this.mIsUpdate = mIsUpdate;
    }
    /**
     * True only for a non-null list with at least one entry; a null list and an empty list both
     * give false.
     */
    public boolean hasItem(){
        return mOverInfos != null && mOverInfos.size()>0;
    }
}
