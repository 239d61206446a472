package nn.com;

import org.simpleframework.xml.Root;

/**
 * A driver message (1072); the client reads no member.
 */
@Root
public class crMsg {
}
