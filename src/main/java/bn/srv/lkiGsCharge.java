/*
 * Holds one charge entry, with a registration string, name, amount and comment, as optional XML
 * elements.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class lkiGsCharge {

    @Element(required = false)
    public String Reg;

    @Element(required = false)
    public String Name;

    @Element(required = false)
    public int Much;

    @Element(required = false)
    public String Cmt;

    /**
     * Left empty so that Simple XML can create the object when reading.
     */
    public lkiGsCharge(){

    }

    public lkiGsCharge(String reg,String name, int much, String Cmt) {
        this.Reg = reg;
        this.Name =name;
        this.Much =much;
        this.Cmt = Cmt;
    }

}
