package nn.com;

import org.simpleframework.xml.Root;

/**
 * An over-area pay table (1084); the client reads no member.
 */
@Root
public class overAreaTbl {
}
