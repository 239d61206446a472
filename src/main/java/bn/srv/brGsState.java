/*
 * Wraps an optional list of gsState entries and an optional mAll flag as XML, tagged with
 * bnType.GSSTATE. The no-argument constructor starts with an empty list and mAll false.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.gsState;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brGsState extends brData {

    @ElementList (required = false)
    public List<gsState> mGsState;

    @Element (required = false)
    public boolean mAll;

    public brGsState ()
    {
        dataType = bnType.GSSTATE;

        mGsState = new ArrayList<> ();
        mAll = false;
    }


    public brGsState (List<gsState> gs, boolean all)
    {
        dataType = bnType.GSSTATE;

        // Keeps the caller's list reference rather than a copy, so later changes to that list show
        // up here.
        mGsState = gs;
        mAll = all;
    }

}
