package nn.com;

import org.simpleframework.xml.Root;

/**
 * An address book row (1016); the client reads no member.
 */
@Root
public class addrInf {
}
