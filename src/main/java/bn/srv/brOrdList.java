/*
 * Holds one page of ordInf orders with page and total counts and an optional searchInf for XML
 * transfer. Orders are appended with add and read back in order with next. reset rewinds the
 * private cursor.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brOrdList extends brData {

    @Element
    public int mPage;

    @Element
    public int mTotal;

    /**
     * Unannotated, so this field is not serialized. Constructors that do not set it leave it at
     * the Java default of 0.
     */
    private int mOrdIdx;

    @ElementList (required = false)
    private List<ordInf> mOrd;

    @Element (required = false)
    public searchInf mSk;

    public brOrdList ()
    {
        dataType = bnType.ORDLIST;
        mPage = 1;
        mTotal = 0;
        mOrd = new ArrayList<> ();
        mOrdIdx = 0;
    }


    /**
     * The message-only constructors set mPage to 0, where the no-argument one uses 1. This one
     * also sets the inherited cliData.
     */
    public brOrdList (String cmmMsg, int cliData)
    {
        dataType = bnType.ORDLIST;
        mPage = 0;
        mTotal = 0;
        mOrd = new ArrayList<> ();
        mCmmMsg = cmmMsg;
        this.cliData = cliData;
    }


    public brOrdList (String cmmMsg)
    {
        dataType = bnType.ORDLIST;
        mPage = 0;
        mTotal = 0;
        mOrd = new ArrayList<> ();
        mCmmMsg = cmmMsg;
    }


    /**
     * Stores the searchInf reference so the reply carries the criteria the page was built from.
     */
    public brOrdList (int page, int total, searchInf search)
    {
        dataType = bnType.ORDLIST;
        mPage = page;
        mTotal = total;
        mOrd = new ArrayList<> ();
        mSk = search;
    }


    public brOrdList (int page, int total, searchInf search, String msg)
    {
        dataType = bnType.ORDLIST;
        mPage = page;
        mTotal = total;
        mOrd = new ArrayList<> ();
        mSk = search;
        mCmmMsg = msg;
    }


    public void add (ordInf item)
    {
        mOrd.add (item);
    }


    /**
     * Returns the order at mOrdIdx and advances it. At the end it returns null until reset is
     * called.
     */
    public ordInf next()
    {
        if (mOrd.size() > mOrdIdx)
        {
            return mOrd.get (mOrdIdx++);
        }
        else {return null;}
    }


    public void reset ()
    {
        mOrdIdx = 0;
    }

}
