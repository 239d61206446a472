/*
 * Object of type SHAREFIN naming a sender by id and name, a list of recipients and a recipient
 * name. One recipient can be given to the constructor and more added through add.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnShareFin  extends bnData{
    @Element(required = false) public String mFrom;
    @Element(required = false) public String mFromName;
    @ElementList(required = false) public List<String> mTo;
    @Element(required = false) public String mToName;
    public bnShareFin(){
        dataType = bnType.SHAREFIN;
    }
    /**
     * A null mTo leaves the list null; add creates it later.
     */
    public bnShareFin(String mFrom, String mFromName, String mTo, String mToName){
        dataType = bnType.SHAREFIN;
        this.mFrom = mFrom;
        this.mFromName = mFromName;
        if(mTo != null){
            this.mTo = new ArrayList<String>();
            this.mTo.add(mTo);
        }
        this.mToName= mToName;
    }

    /**
     * Creates the list on first use, so add works after either constructor; for example, new
     * bnShareFin(a, b, null, c).add("5") yields a one-item list.
     */
    public void add(String sSeq){
        if(mTo == null)
            mTo = new ArrayList<String>();
        mTo.add(sSeq);
    }
}
