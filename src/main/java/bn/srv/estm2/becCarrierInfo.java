/*
 * Carrier identity record: an int sequence plus a name and an id, the latter two written as CDATA
 * by Simple XML.
 */
package bn.srv.estm2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class becCarrierInfo {
	@Element(required=false, data=true)
	public String mName;
	@Element(required=false)
	public int mSeq;
	@Element(required=false, data=true)
	public String mId;
	public becCarrierInfo() {}
	/**
	 * Arguments come as seq, id, name.
	 */
	public becCarrierInfo(int seq, String id, String name) {
		mName = name;
		mSeq = seq;
		mId = id;
	}

}
