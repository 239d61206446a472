/*
 * MANINFO request, optionally narrowed by the mAgent string. The no-arg form leaves mAgent null,
 * so it is omitted.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * BN 통신, 관리자 정보 조회
 */
@Root
public class bnManInf extends bnData
{
    @Element(required = false)
    public String mAgent;
    
    public bnManInf()
    {
        dataType = bnType.MANINFO;
    }

    public bnManInf(String agent)
    {
        dataType = bnType.MANINFO;
        
        mAgent=agent;
    }
}
