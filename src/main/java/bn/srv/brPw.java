package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brPw extends brData {

	/**
	 * Required, so reading fails without it. Msg may be absent.
	 */
	@Element public boolean Suc;
	@Element(required = false) public String Msg;
	
	public brPw() {
		super();
		dataType = 1049;
	}

	public brPw(boolean suc, String msg) {
		super();
		dataType = 1049;
		Suc = suc;
		Msg = msg;
	}
}
