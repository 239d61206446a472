/*
 * Carries a lookup request or reply as XML: an mType code, a Search string, and three optional
 * result lists of lkiStoreCharge, lkiGsCharge and lkiCashProc. Constructors either preallocate the
 * list matching mType or set the inherited cliData and mCmmMsg. The three add overloads append to
 * whichever list matches the item type.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brLookup extends brData {

    @Element(required = false)
    public String mType;

    @Element(required = false)
    public String Search;

    @ElementList(required = false)
    public List<lkiStoreCharge> mStoreCharge;

    @ElementList(required = false)
    public List<lkiGsCharge> mGsCharge;

    @ElementList(required = false)
    public List<lkiCashProc> mCashProc;

    public brLookup ()
    {
        dataType = bnType.LOOKUP;
    }


    public brLookup (String type)
    {
        dataType = bnType.LOOKUP;
        mType = type;

        // Only "S" and "G" preallocate a list. Any other value, including null, leaves all three
        // lists null until an add creates one. For example, brLookup("G") gives an empty
        // mGsCharge, while mStoreCharge and mCashProc stay null.
        if ("S".equals(mType))
        {
            mStoreCharge = new ArrayList<>();
        }
        else if ("G".equals(mType))
        {
            mGsCharge = new ArrayList<> ();
        }
    }


    public brLookup (String type, String search)
    {
        dataType = bnType.LOOKUP;
        mType = type;

        // Same list choice as brLookup(String), with Search also stored.
        if ("S".equals(mType))
        {
            mStoreCharge = new ArrayList<>();
        }
        else if ("G".equals(mType))
        {
            mGsCharge = new ArrayList<> ();
        }

        Search = search;
    }


    /**
     * Sets the inherited cliData to cnt and mCmmMsg to msg. It allocates no list, so each list
     * stays null unless an add follows.
     */
    public brLookup (String type, String search, String msg, int cnt)
    {
        dataType = bnType.LOOKUP;

        mType = type;
        Search = search;
        cliData = cnt;
        mCmmMsg = msg;
    }


    /**
     * Each overload creates its own list lazily, so an item can be added whatever mType was given.
     * mCashProc is filled only this way.
     */
    public void add (lkiGsCharge itm)
    {
        if (mGsCharge == null)
        {
            mGsCharge = new ArrayList<> ();
        }

        mGsCharge.add (itm);
    }


    public void add (lkiStoreCharge itm)
    {
        if (mStoreCharge == null)
        {
            mStoreCharge = new ArrayList<> ();
        }

        mStoreCharge.add (itm);
    }


    public void add (lkiCashProc itm)
    {
        if (mCashProc == null)
        {
            mCashProc = new ArrayList<> ();
        }

        mCashProc.add (itm);
    }


}
