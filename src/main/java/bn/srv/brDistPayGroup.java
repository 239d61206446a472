/*
 * Groups distPayTbl tables into a DISTPAYGROUP message.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.distPayTbl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brDistPayGroup extends brData {
    @ElementList(required = false)
    public List<distPayTbl> mList;
    public brDistPayGroup () { dataType = bnType.DISTPAYGROUP; }
    /**
     * Creates the list on the first add, so a group with nothing added keeps mList null.
     */
    public void add(distPayTbl tbl){
        if(mList == null) mList = new ArrayList<>();
        mList.add(tbl);
    }
}
