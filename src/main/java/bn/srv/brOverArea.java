/*
 * Wraps a list of overArea entries as XML, tagged with bnType.OVERAREA.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.overArea;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brOverArea extends brData {
    @ElementList(required = false)
    public List<overArea> mItems;

    public brOverArea() {
        dataType = bnType.OVERAREA;
        mItems = new ArrayList<>();
    }


    /**
     * Relies on the constructor having created mItems, because this method does no null check.
     */
    public void add(overArea area) {
        mItems.add(area);
    }
}
