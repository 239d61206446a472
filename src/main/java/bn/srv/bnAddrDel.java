/*
 * An ADDRDEL message listing sequence numbers as strings, plus an optional store and a mStoreAddr
 * flag.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnAddrDel extends bnData {
	@ElementList(required=false)
	public List<String> mSeq = new ArrayList<String>();
	
	@Element(required=false)
	public String mStore;
	
	/**
	 * Required in XML, so a document lacking this element fails to deserialize; it is false when
	 * built in code.
	 */
	@Element
	public boolean mStoreAddr = false;
	
	public bnAddrDel() {
		dataType = bnType.ADDRDEL;
	}
	
	/**
	 * Stores the decimal text, so 42 becomes "42"; duplicates are kept.
	 */
	public void add(int seq) {
		mSeq.add(String.valueOf(seq));
	}
}
