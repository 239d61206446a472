package bn.srv.estm2;

import org.simpleframework.xml.Root;

/**
 * One virtual account balance row (beVbBalanceRes); the client reads no member.
 */
@Root
public class vbBalanceItem {
}
