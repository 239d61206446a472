/*
 * Holds one dated salary entry, with a category, an amount and a comment, as optional XML
 * elements.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class estmSalaryItem {

    @Element(required = false)
    public String mDate;

    @Element(required = false)
    public String mCat;

    @Element(required = false)
    public int mMuch;

    @Element(required = false)
    public String mCmt;

    /**
     * Kept empty so that XML deserialization can build the object and then set its fields.
     */
    public estmSalaryItem(){
    }

    public estmSalaryItem (String date, String cat, int much, String cmt){
        this.mDate = date;
        this.mCat = cat;
        this.mMuch = much;
        this.mCmt = cmt;
    }
}
