/*
 * Holds one page of gsInf items together with a page number and a total, for XML transfer. It also
 * gives a read cursor over those items. Items are appended with add and read back in order with
 * next, which advances the private mGsIdx. reset rewinds the cursor so the same list can be walked
 * again.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.gsInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brGsList extends brData {

    @Element
    public int mPage;

    @Element
    public int mTotal;

    @ElementList(required = false)
    public List<gsInf> mGs;

    /**
     * This field is unannotated, so Simple XML neither writes nor reads it. It is the index next()
     * returns from, starting at 0 in both constructors.
     */
    private int mGsIdx;

    public brGsList ()
    {
        dataType = bnType.GSLIST;
        mPage = 1;
        mTotal = 0;
        mGs = new ArrayList<>();
        mGsIdx = 0;
    }


    /**
     * Unlike the no-argument constructor, page and total come from the caller instead of
     * defaulting to 1 and 0.
     */
    public brGsList (int page, int total)
    {
        dataType = bnType.GSLIST;

        mPage = page;
        mTotal = total;
        mGs = new ArrayList<>();
        mGsIdx = 0;
    }


    public void add (gsInf item)
    {
        mGs.add (item);
    }




    /**
     * Returns the items in the order they were added, then null once mGsIdx reaches the size.
     */
    public gsInf next ()
    {
        if (mGs.size() > mGsIdx)
        {
            return mGs.get (mGsIdx++);
        }
        else {return null;}
    }




    public void reset()
    {
        mGsIdx = 0;
    }




    /**
     * Returns 0 when mGs is null instead of calling size on it.
     */
    public int count()
    {
        return mGs != null ? mGs.size() : 0;
    }


}
