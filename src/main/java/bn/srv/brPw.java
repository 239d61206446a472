/*
 * Result of a PW request: a required success flag Suc and an optional message Msg.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brPw extends brData {

	@Element public boolean Suc;
	@Element(required = false) public String Msg;
	
	public brPw() {
		super();
		dataType = bnType.PW;
	}

	public brPw(boolean suc, String msg) {
		super();
		dataType = bnType.PW;
		Suc = suc;
		Msg = msg;
	}
}
