package nn.com;

import org.simpleframework.xml.Root;

/**
 * An interface MMS message (1081); the client reads no member.
 */
@Root
public class ifmMsg {
}
