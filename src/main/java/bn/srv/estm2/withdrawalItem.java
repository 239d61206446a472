package bn.srv.estm2;

import org.simpleframework.xml.Root;

/**
 * One withdrawal row (beWithdrawalRes); the client reads no member.
 */
@Root
public class withdrawalItem {
}
