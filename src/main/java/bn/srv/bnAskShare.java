/*
 * An ASKSHARE message that sends a typed share request from one sender to a list of officeItem
 * recipients. The no-argument constructor leaves mTo null until XML fills it, while both other
 * constructors create the list.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.officeItem;
import nn.com.shareType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnAskShare extends bnData {
	@Element
	public shareType mType;
	
	@Element(required=false)
	public String mFrom;

	@Element(required=false)
	public String mFromName;
	
	@ElementList(required=false)
	public List<officeItem> mTo;

	public bnAskShare() {
		dataType = bnType.ASKSHARE;
	}
	
	/**
	 * Starts the recipient list with exactly one entry, to.
	 */
	public bnAskShare(shareType type, String from, String fromName, officeItem to) {
		dataType = bnType.ASKSHARE;
		
		mType = type;
		mFrom = from;
		mFromName = fromName;
		
		mTo = new ArrayList<officeItem>();
		mTo.add(to);
	}
	
	/**
	 * Starts with an empty recipient list, ready for entries to be added.
	 */
	public bnAskShare(shareType type, String from, String fromName) {
		dataType = bnType.ASKSHARE;
		
		mType = type;
		mFrom = from;
		mFromName = fromName;
		
		mTo = new ArrayList<officeItem>();
	}
}
