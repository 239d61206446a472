/*
 * Two optional XML text elements naming a list's sort column and its direction.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Sort column and direction of a list request; both may stay null.
 */
@Root
public class colOrder {
	@Element(required=false) public String mCol;
	@Element(required=false) public String mDir;
}
