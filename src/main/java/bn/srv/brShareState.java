/*
 * Reply tagged SHARESTATE with a share flag and a list of officeItem entries that starts empty.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.officeItem;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brShareState extends brData {		
	@ElementList(required = false) public List<officeItem> mOfc = new ArrayList<officeItem>();
	@Element(required = false) public boolean mShare;
	
	public brShareState() {
		super();
		dataType = bnType.SHARESTATE;
	}

	/**
	 * Sets only the flag; callers append offices to mOfc themselves.
	 */
	public brShareState(boolean share) {
		super();
		dataType = bnType.SHARESTATE;
		mShare = share;
	}
}
