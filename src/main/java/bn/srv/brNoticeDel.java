/*
 * Carries an mSuc flag, a message, an mType string and a list of item numbers stored as strings.
 * All are optional XML elements, tagged with bnType.NOTICEDEL.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brNoticeDel extends brData {

    @Element (required = false)
    public boolean mSuc;

    @Element (required = false)
    public String mMsg;

    @Element (required = false)
    public String mType;

    @ElementList (required = false)
    public List<String> mItems;

    public brNoticeDel ()
    {
        dataType = bnType.NOTICEDEL;
    }


    public brNoticeDel (boolean suc, String msg)
    {
        dataType = bnType.NOTICEDEL;
        mSuc = suc;
        mMsg = msg;
    }


    /**
     * Creates the list on first use and stores the number as its decimal string. For example,
     * add(42) appends "42".
     */
    public void add (int item)
    {
        if (mItems == null)
        {
            mItems = new ArrayList<> ();
        }

        mItems.add (String.valueOf (item));
    }

}
