package nn.com;

import org.simpleframework.xml.Root;

/**
 * An agent row (1013, 1017, 1050); the client reads no member.
 */
@Root
public class agentInf {
}
