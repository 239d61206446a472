/*
 * An ALLOWSHARE message that carries a share type, the sender and receiver ids and names, and
 * whether the share is allowed.
 */
package bn.srv;

import nn.com.shareType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnAllowShare extends bnData {
	/**
	 * The only required element: XML without a share type is rejected, while the names and the
	 * allow flag may be missing.
	 */
	@Element
	public shareType mType;
	
	@Element(required=false)
	public String mFrom;

	@Element(required=false)
	public String mFromName;
	
	@Element(required=false)
	public String mTo;
	
	@Element(required=false)
	public String mToName;

	@Element(required=false)
	public boolean mAllow;

	public bnAllowShare() {
		dataType = bnType.ALLOWSHARE;
	}
	
	public bnAllowShare(shareType type, String from, String fromName, String to, String toName, boolean allow) {
	
		dataType = bnType.ALLOWSHARE;
		
		mType = type;
		mFrom = from;
		mFromName = fromName;
		mTo = to;
		mToName = toName;
		mAllow = allow;
	}
}
