/*
 * Holds one store charge entry, with a registration string, name, amount and comment, as optional
 * XML elements for Simple XML.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class lkiStoreCharge {

    @Element(required = false)
    public String Reg;

    @Element(required = false)
    public String Name;

    @Element(required = false)
    public int Much;

    @Element(required = false)
    public String Cmt;

    /**
     * The no-argument form leaves Much at 0 and the string fields null.
     */
    public lkiStoreCharge(){

    }

    public lkiStoreCharge(String reg,String Name, int much, String Cmt) {
        this.Reg = reg;
        this.Name =Name;
        this.Much =much;
        this.Cmt = Cmt;
    }

}
