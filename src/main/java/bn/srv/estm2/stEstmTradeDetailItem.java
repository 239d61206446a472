package bn.srv.estm2;

import org.simpleframework.xml.Root;

/**
 * One trade row of a store (beStoreTradeDetailRes); the client reads no member.
 */
@Root
public class stEstmTradeDetailItem {
}
