/*
 * Store identity record shaped like becCarrierInfo, except that the sequence is a String; name and
 * id are CDATA.
 */
package bn.srv.estm2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class becStoreInfo {
	@Element(required=false, data=true)
	public String mName;
	@Element(required=false)
	public String mSeq;
	@Element(required=false, data=true)
	public String mId;
	public becStoreInfo() {}
	public becStoreInfo(String seq, String id, String name) {
		mName = name;
		mSeq = seq;
		mId = id;
	}
}
