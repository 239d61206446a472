/*
 * Describes one manager action by name, kind and code for XML transfer.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class managerAction {

	//----------------------------------------------------------------------------------------
	// Members

	public managerAction() {}

	public managerAction(String n, String t, String c) {

		mName=n;
		mType=t;
		mCode=c;
	}

	// 액션이름
	@Element(required=false)
	public String mName;

	// 액션구분
	@Element(required=false)
	public String mType;

	// 액션코드
	@Element(required=false)
	public String mCode;
}
