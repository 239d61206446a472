package bn.srv.estm2;

import org.simpleframework.xml.Root;

/**
 * One delivery row of a store (beStoreDeliveryDetailRes); the client reads no member.
 */
@Root
public class stEstmDeliveryDetailItem {
}
