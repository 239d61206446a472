/*
 * A menu entry with a title, an id and an enabled flag, all public and read directly by the
 * adapter and collection.
 */
package nn.util.ui;

public class contextMenuItem {
    public String mTitle;
    public int mId;
    public boolean mEnable;

    /**
     * Leaves mTitle null, mId 0 and mEnable false, so the item starts disabled.
     */
    public contextMenuItem() {

    }

    public contextMenuItem (String title, int id) {
        mTitle=title;
        mId=id;
        mEnable=true;
    }

    public contextMenuItem (String title, int id, boolean enable) {
        mTitle=title;
        mEnable=enable;
        mId=id;
    }

    public void setEnable(boolean enable) {
        mEnable=enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public int getId() {
        return mId;
    }
}
