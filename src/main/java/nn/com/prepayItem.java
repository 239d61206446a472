package nn.com;

import org.simpleframework.xml.Root;

/**
 * A prepay row (brPrepayList); the client reads no member.
 */
@Root
public class prepayItem {
}
