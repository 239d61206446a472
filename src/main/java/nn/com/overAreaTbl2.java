package nn.com;

import org.simpleframework.xml.Root;

/**
 * An over-area pay table (1095); the client reads no member.
 */
@Root
public class overAreaTbl2 {
}
