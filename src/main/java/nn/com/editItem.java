package nn.com;

import org.simpleframework.xml.Root;

/**
 * An order edit item (1082); the client reads no member.
 */
@Root
public class editItem {
}
