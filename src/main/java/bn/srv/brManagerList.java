/*
 * Carries manager-related lists as XML: managerLevel, managerInfo, userInfo and managerLogType
 * entries, with an mResult flag. The inherited mCmmMsg holds a message. Each list is null until
 * its add method first creates it. addAction attaches a managerAction to an already added level,
 * so levels must be added before their actions.
 */
package bn.srv;

import bn.srv.com.managerAction;
import bn.srv.com.managerInfo;
import bn.srv.com.managerLevel;
import bn.srv.com.managerLogType;
import bn.srv.com.userInfo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brManagerList extends brData {

    @Element(required = false)
    public boolean mResult;

    @ElementList(required = false)
    public List<managerLevel> mLevels;

    @ElementList(required = false)
    public List<managerInfo> mManagers;

    @ElementList (required = false)
    public List<userInfo> mUsers;

    @ElementList (required = false)
    public List<managerLogType> mTypes;

    public brManagerList ()
    {
        dataType = bnType.MANAGERLIST;
    }


    public brManagerList (bnManagerList list)
    {
        dataType = bnType.MANAGERLIST;
    }


    /**
     * Sets the result and the inherited mCmmMsg. The lists are filled afterwards through the add
     * methods.
     */
    public brManagerList (boolean result, String msg, bnManagerList list)
    {
        dataType = bnType.MANAGERLIST;

        mResult = result;
        mCmmMsg = msg;
    }


    public void addLevel (managerLevel lvl)
    {
        if (mLevels == null)
        {
            mLevels = new ArrayList<> ();
        }

        mLevels.add (lvl);
    }


    public void addManager (managerInfo inf)
    {
        if (mManagers == null)
        {
            mManagers = new ArrayList<> ();
        }

        mManagers.add (inf);
    }


    public void addUser (userInfo inf)
    {
        if (mUsers == null)
        {
            mUsers = new ArrayList<> ();
        }

        mUsers.add (inf);
    }


    public void addType (managerLogType tp)
    {
        if (mTypes == null)
        {
            mTypes = new ArrayList<> ();
        }

        mTypes.add (tp);
    }


    /**
     * Scans the levels in insertion order and gives the action only to the first whose mNo equals
     * lvlNo. If no levels exist, or none match, the action is not stored anywhere. For example,
     * with levels numbered "1" and "2", addAction("3", act) changes nothing.
     */
    public void addAction (String lvlNo, managerAction act)
    {
        if (mLevels != null && mLevels.size() > 0)
        {
            for (managerLevel l : mLevels)
            {
                if (l.mNo.equals (lvlNo))
                {
                    l.addAction (act);
                    break;
                }
            }
        }
    }

}
