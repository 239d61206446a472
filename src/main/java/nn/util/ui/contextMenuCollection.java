/*
 * A list of context menu items whose helpers act on every entry with a given id, not just the
 * first.
 */
package nn.util.ui;

import java.util.ArrayList;

public class contextMenuCollection  extends ArrayList<contextMenuItem> {
    public contextMenuCollection() {
        super();
    }

    public void setEnable(int id, boolean enable) {
        for (int i=0; i<size(); i++) {
            contextMenuItem it=get(i);
            if (it.mId==id)
                it.setEnable(enable);
        }
    }

    public void removeById(int id) {
        // Walks backwards so removing an entry does not shift entries not yet checked, and every
        // duplicate id is dropped.
        for (int i=size()-1; i>=0; i--) {
            contextMenuItem it=get(i);
            if (it.mId==id)
                remove(i);
        }
    }
}
