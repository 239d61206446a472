/*
 * Query message whose type code is chosen by the caller. It carries start and end strings, an int
 * Gs and a store name, all optional.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnIe extends bnData
{
    @Element(required = false)
    public String Start;
    @Element(required = false)
    public String End;
    @Element(required = false)
    public int Gs;
    @Element(required = false)
    public String Store;

    /**
     * Sets no dataType; only the five-argument constructor assigns one.
     */
    public bnIe()
    {

    }

    /**
     * @param start
     *            조회 시작일
     * @param end
     *            조회 종료일
     * @param store
     *            조회 매장
     */
    public bnIe(int dataType, String start, String end, int gs, String store)
    {
        // The caller supplies the type, so this one class can be sent under several bnType request
        // codes.
        this.dataType = dataType;
        Start = start;
        End = end;
        Gs = gs;
        Store = store;

    }

}
