package bn.srv;

import org.simpleframework.xml.Root;

/**
 * BN 통신, 관리자 계정 조회 요청
 */
@Root
public class bnManagerList extends bnData
{
    /**
     * Request with code 1102. It carries only the code.
     */
    public bnManagerList()
    {
        dataType = bnType.MANAGERLIST;
    }
}
