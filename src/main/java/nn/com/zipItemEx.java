package nn.com;

import org.simpleframework.xml.Root;

/**
 * A zip search hit (1086); the client reads no member.
 */
@Root
public class zipItemEx {
}
