package nn.com;

import org.simpleframework.xml.Root;

/**
 * An income/expense row of a store (brIeSum); the client reads no member.
 */
@Root
public class ieStore {
}
