/*
 * Carries a list of managerLog entries with the filters they were selected by: start, end, user
 * type, user sequence, log type and search string. All of these are optional XML elements, and
 * there is also an mResult flag. Log entries are appended through add, which creates the list on
 * first use.
 */
package bn.srv;

import bn.srv.com.managerLog;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class brManagerLog extends brData{

    @Element (required = false)
    public boolean mResult;

    @ElementList(required = false)
    public List<managerLog> mItems;

    @Element(required = false)
    public String mStart;

    @Element(required = false)
    public String mEnd;

    @Element(required = false)
    public String mUserType;

    @Element(required = false)
    public String mUserSeq;

    @Element(required = false)
    public String mLogType;

    @Element(required = false)
    public String mSearch;

    public brManagerLog ()
    {
        dataType = bnType.MANAGERLOG;
    }


    /**
     * Copies the filter fields from mng so the reply echoes the query. mng must not be null. The
     * message goes to the inherited mCmmMsg.
     */
    public brManagerLog (bnManagerLog mng, boolean result, String msg)
    {
        dataType = bnType.MANAGERLOG;
        mResult = result;
        mCmmMsg = msg;
        mStart = mng.mStart;
        mEnd = mng.mEnd;
        mUserType = mng.mUserType;
        mUserSeq = mng.mUserSeq;
        mLogType = mng.mLogType;
        mSearch = mng.mSearch;
    }


    public void add (managerLog log)
    {
        if (mItems == null)
        {
            mItems = new ArrayList<> ();
        }

        mItems.add (log);
    }

}
