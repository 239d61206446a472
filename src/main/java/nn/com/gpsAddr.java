/*
 * An area as three optional XML text elements, from the widest, mSido, to the narrowest, mDong.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One area (si/do, gu/gun, dong) a store serves; mDong may be null.
 */
@Root
public class gpsAddr {
	@Element(required=false) public String mSido;
	@Element(required=false) public String mGugun;
	@Element(required=false) public String mDong;
}
