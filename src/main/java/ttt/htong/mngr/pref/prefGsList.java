/*
 * Two optional XML flags, both true by default when the input leaves them out.
 */
package ttt.htong.mngr.pref;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class prefGsList
{
    @Element(required = false)
    public boolean mShowRemain = true;
    @Element(required = false)
    public boolean mShowId = true;
}
