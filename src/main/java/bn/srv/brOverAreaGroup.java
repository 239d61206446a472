/*
 * Wraps an optional list of overAreaTbl entries as XML, tagged with bnType.OVERAREAGROUP.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.overAreaTbl;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brOverAreaGroup extends brData {
    @ElementList(required = false)
    public List<overAreaTbl> mList;

    public brOverAreaGroup() {
        dataType = bnType.OVERAREAGROUP;
    }


    /**
     * Creates the list on the first add, because the constructor leaves it null.
     */
    public void add(overAreaTbl tbl) {
        if (mList == null) {
            mList = new ArrayList<>();
        }

        mList.add(tbl);
    }

}
