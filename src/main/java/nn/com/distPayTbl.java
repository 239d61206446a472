/*
 * Read from XML with both elements optional, so an absent seq reads 0 and an absent name null.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A delivery pay table: seq (storeInf.mPayTbl) and name.
 */
@Root
public class distPayTbl {
	@Element(required=false) public int mSeq;
	@Element(required=false) public String mName;
}
