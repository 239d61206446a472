/*
 * Pairs an office code with its name, the name written as CDATA.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bcOfficeInf {

	//----------------------------------------------------------------------------------------
	// Members

	public bcOfficeInf() {}

	public bcOfficeInf(String o, String n) {

		mSeq=o;
		mName=n;
	}


	// 오피스코드
	@Element(required=false)
	public String mSeq;

	// 오피스이름
	@Element(required=false, data=true)
	public String mName;
}
