/*
 * Pairs a log kind code with its description for XML transfer.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class managerLogType {

	//----------------------------------------------------------------------------------------
	// Members

	public managerLogType() {}

	public managerLogType(String tc, String td) {
		mCode=tc;
		mDesc=td;
	}

	// 로그구분 코드
	@Element(required=false)
	public String mCode;

	// 로그구분 설명
	@Element(required=false)
	public String mDesc;
}
