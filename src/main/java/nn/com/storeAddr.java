/*
 * A saved destination as two optional XML elements; an absent seq reads 0 and an absent name null.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A saved destination of a store: seq and display name.
 */
@Root
public class storeAddr {
	@Element(required=false) public int mSeq;
	@Element(required=false) public String mName;
}
