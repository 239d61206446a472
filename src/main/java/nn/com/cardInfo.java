/*
 * Maps the card payment element of a store; storeInf holds it as mCardInfo.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Card payment registration of a store; mVan is the VAN company, empty when none.
 */
@Root
public class cardInfo {
	@Element(required=false) public String mVan;
}
