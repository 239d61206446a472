package nn.com;

import org.simpleframework.xml.Root;

/**
 * An over-area pay row (1083, 1094); the client reads no member.
 */
@Root
public class overArea {
}
