/*
 * Holds the configuration items of a CFG message and walks them with a cursor: add appends, next
 * hands them out in order, and rewind starts over.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.cfgItem;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brCfg extends brData {
    @ElementList(required = false)
    public List<cfgItem> Items = new ArrayList<>();

    /**
     * The cursor for next is not an XML element, so it is never sent, and a received object starts
     * at 0.
     */
    private int Idx = 0;
    public brCfg() {
        dataType = bnType.CFG;
    }
    public void add(cfgItem item){
        Items.add(item);
    }
    /**
     * With two items, the calls return item 0, then item 1, then null until rewind is called.
     */
    public cfgItem next(){
        if(Items == null) return null;
        if(Idx < Items.size())  {
            return Items.get(Idx++);
        }
        return null;
    }
    public void rewind(){
        Idx = 0;
    }
}
