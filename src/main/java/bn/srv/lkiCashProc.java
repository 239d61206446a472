/*
 * Holds a cash-processing record for one store, with a registration string, store name and
 * sequence, amount, comment and an order number, as optional XML elements.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class lkiCashProc {
    @Element(required = false)
    public String Reg;

    @Element(required = false)
    public String StoreName;

    @Element(required = false)
    public String StoreSeq;

    @Element(required = false)
    public int Much;

    @Element(required = false)
    public String Cmt;

    @Element(required = false)
    public int Ord;

    public lkiCashProc(){

    }

    /**
     * The parameter order (reg, StoreName, StoreSeq, ord, much, Cmt) differs from the field order,
     * so callers must pass ord before much.
     */
    public lkiCashProc(String reg,String StoreName, String StoreSeq, int ord,int much, String Cmt) {
        this.Reg = reg;
        this.StoreName =StoreName;
        this.StoreSeq =StoreSeq;
        this.Much =much;
        this.Cmt = Cmt;
        this.Ord = ord;
    }
}
