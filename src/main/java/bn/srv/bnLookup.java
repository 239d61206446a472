/*
 * LOOKUP request carrying start and end strings, a type and two search strings. Every one is
 * optional, so any left null is omitted from the XML.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * BN 통신, 정산서 조회 요청
 */
@Root
public class bnLookup extends bnData
{
    @Element(required = false)
    public String Start; 
    @Element(required = false)
    public String End; 
    @Element(required = false)
    public String Type; 
    @Element(required = false)
    public String Search; 
    /**
     * Set separately from Search, so either one may be null while the other is filled.
     */
    @Element(required = false)
    public String Search2; 

    public bnLookup()
    {
        dataType = bnType.LOOKUP;
    }

    /**
     * 정산서 조회 요청
     */
    public bnLookup(String start, String end,String type,String search,String search2)
    {
        dataType = bnType.LOOKUP;
        Start=start;
        End=end;
        Type=type;
        Search=search;
        Search2=search2;
    }
}
