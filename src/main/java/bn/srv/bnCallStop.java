/*
 * A CALLSTOP message with a stop flag, a message text and a share flag, all optional in XML.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnCallStop extends bnData {
	@Element(required=false)
	public boolean mStop;
	
	/**
	 * With data=true, the text is written as a CDATA section, so markup characters in it need no
	 * escaping.
	 */
	@Element(data=true, required=false)
	public String mMsg;
	
	@Element(data=true, required=false)
	public boolean mShare;
	
	public bnCallStop() {
		dataType = bnType.CALLSTOP;
	}
	
	public bnCallStop(boolean stop, String msg, boolean share) {
		dataType = bnType.CALLSTOP;
		mStop = stop;
		mMsg = msg;
		mShare = share;
	}
}
