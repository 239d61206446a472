/*
 * Reply to a share request under ALLOWSHARE (1032). It carries the shareType, the source member
 * and the target department, each as id and name, plus whether the request was allowed and a
 * message.
 */
package bn.srv;

import nn.com.shareType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brAllowShare extends brData
{
	/**
	 * mType is the only required element here, so a reply without it cannot be read.
	 */
	@Element
	public shareType mType;
	@Element(required = false)
	public String mFrom;	// 이관하려는 기사/가맹점
	@Element(required = false)
	public String mFromName;	// 이관하려는 기사/가맹점
	@Element(required = false)
	public String mTo;	// 이관하려는 부서(aid)
	@Element(required = false)
	public String mToName;	// 이관하려는 부서(aid)
	@Element(required = false)
	public boolean mAllow;	// 허가/불허
	@Element(required = false)
	public String mMsg;

	public brAllowShare()
	{
  	dataType = bnType.ALLOWSHARE;
	}
	
	public brAllowShare(shareType type, String from, String fromName, String to, String toName, boolean allow, String msg)
	{
  	dataType = bnType.ALLOWSHARE;
		mType = type;
    mFrom = from;
    mFromName = fromName;

    mTo = to;
    mToName = toName;
    
    mAllow = allow;
    mMsg = msg;
	}
}
