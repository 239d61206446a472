package nn.com;

import org.simpleframework.xml.Root;

/**
 * A branch settlement row (1034, 1099); the client reads no member.
 */
@Root
public class estmBrInf {
}
