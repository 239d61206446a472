/*
 * Share request under ASKSHARE (1031) naming the shareType, the member being moved and the target
 * department, each with id and name, plus a list of officeItem members.
 */
package bn.srv;

import java.util.List;

import nn.com.officeItem;
import nn.com.shareType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brAskShare extends brData
{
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
	@ElementList(required = false)
	public List<officeItem> mMember;
	
	public brAskShare()
	{
  	dataType = bnType.ASKSHARE;
	}

	public brAskShare(shareType type, String from, String fromName, String to, String toName, List<officeItem> members)
	{
  	dataType = bnType.ASKSHARE;
		mType = type;
    mFrom = from;
    mFromName = fromName;

    mTo = to;
    mToName = toName;
    
    // Stores the given list reference itself, not a copy, and the field may stay null because no
    // default list is created.
    mMember = members;
	}
}
