package nn.com;

import org.simpleframework.xml.Root;

/**
 * A distance pay row (1065); the client reads no member.
 */
@Root
public class distPay {
}
