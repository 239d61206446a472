package nn.com;

import org.simpleframework.xml.Root;

/**
 * A zip search hit (1071); the client reads no member.
 */
@Root
public class zipItem {
}
