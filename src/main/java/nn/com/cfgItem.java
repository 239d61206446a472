/*
 * One key/value pair of office settings; both are optional XML elements that stay null when
 * absent.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One office setting: key and value (see Global.OfcCfg).
 */
@Root
public class cfgItem {
	@Element(required=false) public String mKey;
	@Element(required=false) public String mValue;
}
