package bn.srv;

import org.simpleframework.xml.Root;

/**
 * BN 통신, 헬퍼 실행
 */
@Root
public class bnHelper extends bnData
{
    /**
     * Request with code 1076. It carries only the code.
     */
    public bnHelper()
    {
        dataType = bnType.HELPERLIST;
    }
}
