/*
 * Two optional XML flags, set true in the constructor, which Simple runs before it fills in any
 * elements that are present.
 */
package ttt.htong.mngr.pref;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class prefStList
{
    @Element(required=false)
    public boolean mShowId;
    @Element(required=false)
    public boolean mShowRemain;
    
    public prefStList()
    {
        mShowId = true;
        mShowRemain = true;
    }
}
