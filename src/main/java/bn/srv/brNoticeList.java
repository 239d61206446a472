/*
 * Carries one page of noticeItem entries with page, total and mCpp counts as required XML
 * attributes. A required mToType element sits beside them. The constructor starts the list empty.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.entType;
import nn.com.noticeItem;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class brNoticeList extends brData {

    /**
     * The three int attributes are required and none is set by the constructor, so they hold 0
     * until assigned.
     */
    @Attribute
    public int mPage;

    @Attribute
    public int mTotal;

    @Attribute
    public int mCpp;

    @Element
    public entType mToType;

    @ElementList (required = false)
    public List<noticeItem> mNotice;


    public brNoticeList ()
    {
        dataType = bnType.NOTICELIST;

        mNotice = new ArrayList<> ();
    }

}
