/*
 * Holds one fuel station's details, with a list of per-office rows of shgEstmOfc. getRowCount
 * reports how many rows the list holds.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class shgEstm {
    /**
     * Leaves mOfcEstm null; callers that use the list directly must create it first.
     */
    public shgEstm(){

    }

    public shgEstm (int seq, String name,String ofcName)
    {
        this.mGsSeq= seq;
        this.mGsName = name;
        this.mGsOfcName =ofcName;

        // Starts with an empty list, so rows can be added at once.
        this.mOfcEstm = new ArrayList<shgEstmOfc>();
    }

    @Element(required = false)
    public int mGsSeq; //주유소 seq

    @Element(required = false)
    public String mGsName; //주유소 이름

    @Element(required = false)
    public String mGsOfcName; //주유소 소속 영업사원 이름

    @ElementList(required = false)
    public List<shgEstmOfc> mOfcEstm ;

    /**
     * Returns 0 both when mOfcEstm is null and when it is empty, and otherwise returns its size;
     * for example, 3 rows give 3.
     */
    public int getRowCount ()
    {
        if ( this.mOfcEstm!=null && this.mOfcEstm.size()>0){
            return this.mOfcEstm.size();
        }else{
            return  0;
        }
    }
}
