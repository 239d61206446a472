/*
 * Gathers agentInf, storeInf and gsInf lists, plus optional bcOfficeInf entries, under an mBrId
 * and mAgId for XML transfer. Items go in through the overloaded add methods. They are read back
 * through three independent cursors: nextAgent, nextStore and nextGs. Each cursor returns items in
 * insertion order and then null, and rewind resets all three together. The cursors are
 * unannotated, so they are never serialized.
 */
package bn.srv;

import bn.srv.com.bcOfficeInf;

import java.util.ArrayList;
import java.util.List;

import nn.com.agentInf;
import nn.com.gsInf;
import nn.com.storeInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brManInf extends brData {

    @Element (required = false)
    public String mBrId;

    @Element (required = false)
    public String mAgId;

    @ElementList(required = false)
    public List<agentInf> mAgent;

    @ElementList(required = false)
    public List<storeInf> mStore;

    @ElementList(required = false)
    public List<gsInf> mGs;

    @ElementList(required = false)
    public List<bcOfficeInf> mPtOffices;

    /**
     * Each index moves only with its own next method. For example, two nextAgent calls leave
     * mStoreIdx at 0.
     */
    private int mAgentIdx;
    private int mStoreIdx;
    private int mGsIdx;


    public brManInf ()
    {
        dataType = bnType.MANINFO;

        mAgent = new ArrayList<> ();
        mStore = new ArrayList<> ();
        mGs = new ArrayList<> ();

        mAgentIdx = 0;
        mStoreIdx = 0;
        mGsIdx = 0;
    }


    /**
     * Like the no-argument constructor, this creates the three main lists empty. mPtOffices stays
     * null until addPtOffice.
     */
    public brManInf (String brId, String agId)
    {
        dataType = bnType.MANINFO;

        mBrId = brId;
        mAgId = agId;

        mAgent = new ArrayList<> ();
        mStore = new ArrayList<> ();
        mGs = new ArrayList<> ();

        mAgentIdx = 0;
        mStoreIdx = 0;
        mGsIdx = 0;
    }


    public void add (agentInf ai)
    {
        mAgent.add (ai);
    }


    public void add (storeInf store)
    {
        mStore.add (store);
    }


    public void add (gsInf gs)
    {
        mGs.add (gs);
    }


    /**
     * Returns the agent at mAgentIdx and then advances it. Once the index equals the size it
     * returns null, and keeps doing so until rewind.
     */
    public agentInf nextAgent ()
    {
        if (mAgent.size() > mAgentIdx)
        {
            return mAgent.get (mAgentIdx++);
        }
        else
        {
            return null;
        }
    }


    public storeInf nextStore ()
    {
        if (mStore.size() > mStoreIdx)
        {
            return mStore.get (mStoreIdx++);
        }
        else
        {
            return null;
        }
    }


    public gsInf nextGs ()
    {
        if (mGs.size() > mGsIdx)
        {
            return mGs.get (mGsIdx++);
        }
        else
        {
            return null;
        }
    }


    /**
     * Resets all three cursors at once. No cursor can be rewound on its own.
     */
    public void rewind ()
    {
        mAgentIdx = 0;
        mStoreIdx = 0;
        mGsIdx = 0;
    }


    /**
     * mPtOffices is the only list created lazily here, because neither constructor allocates it.
     */
    public void addPtOffice (bcOfficeInf ptOfc)
    {
        if (mPtOffices == null)
        {
            mPtOffices = new ArrayList<> ();
        }

        mPtOffices.add (ptOfc);
    }

}
