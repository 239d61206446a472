package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * BN 통신, 정산 요약 가져오기
 */
@Root
public class bnIeSum extends bnData
{
    /**
     * Request with code 1046. Both dates are optional and are passed through as given, so their
     * format is the caller's responsibility.
     */
    @Element(required = false)
    public String Start;
    @Element(required = false)
    public String End;

    public bnIeSum()
    {
        dataType = bnType.IESUMMARY;
    }

    /**
     * 통신, 정산 요약 가져오기
     * 
     * @param start
     *            조회 시작일
     * @param end
     *            조회 종료일
     */
    public bnIeSum(String start, String end)
    {
        dataType = bnType.IESUMMARY;

        Start = start;
        End = end;
    }
}
