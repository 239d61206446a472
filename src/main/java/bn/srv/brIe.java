/*
 * Carries optional Start and End strings and a list of ieCnt entries as XML. The caller chooses
 * the dataType tag through the int constructor.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.ieCnt;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brIe extends brData {


    /**
     * Sets no dataType here. brIe(int) is the constructor that assigns the tag.
     */
    public brIe ()
    {

    }


    public brIe (int type)
    {
        dataType = type;
    }


    @Element (required = false)
    public String Start;


    @Element (required = false)
    public String End;


    @ElementList (required = false)
    public List<ieCnt> mCnt = new ArrayList<>();
}
