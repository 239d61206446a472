/*
 * Builds an EDITCALL message from editItem entries.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.editItem;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brEditCall extends brData {
    @ElementList(required = false)
    public List<editItem> mItems;

    public brEditCall(){
        dataType = bnType.EDITCALL;
    }

    /**
     * Creates the list on first use, so a message with no items keeps mItems null and writes no
     * list element.
     */
    public void add(editItem item){
        if(mItems == null){
            mItems = new ArrayList<>();
        }
        mItems.add(item);
    }
}
