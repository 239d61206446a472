package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Request with code 1049. Both values are optional and are left out of the XML when null.
 */
@Root
public class bnPw extends bnData
{
    @Element(required = false)
    public String Pw;
    @Element(required = false)
    public String ChrPw;

    public bnPw()
    {
        dataType = bnType.PW;
    }

    /**
     * 서버 비밀번호 설정
     * 
     * @param pw
     *            서버 비밀번호
     * @param chrPw
     *            충전 비밀번호
     */
    public bnPw(String pw, String chrPw)
    {
        dataType = bnType.PW;

        Pw = pw;
        ChrPw = chrPw;
    }
}
