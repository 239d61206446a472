/*
 * Holds a page number and a private list of noticeItem entries for XML transfer. Items are
 * appended with add and read in order with next.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.noticeItem;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brNotice extends brData {

    @Element
    public int mPage;

    /**
     * Private, but its annotation still makes Simple XML read and write it. Outside code reaches
     * it only through add and next.
     */
    @ElementList(required = false)
    private List<noticeItem> mList;


    private int mIdx;


    public brNotice ()
    {
        dataType = bnType.NOTICE;

        mPage = 1;
        mList = new ArrayList<> ();
        mIdx = 0;
    }


    public brNotice (int page)
    {
        dataType = bnType.NOTICE;

        mPage = page;
        mList = new ArrayList<> ();
        mIdx = 0;
    }


    public void add (noticeItem item)
    {
        mList.add (item);
    }


    /**
     * Returns the item at mIdx and advances the index, then returns null once every item has been
     * read. There is no reset, so the list can be walked only once per object.
     */
    public noticeItem next ()
    {
        if (mIdx < mList.size())
        {
            return mList.get (mIdx++);
        }
        else {return null;}
    }

}
