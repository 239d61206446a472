package nn.com;

import org.simpleframework.xml.Root;

/**
 * An income/expense count row (brIe); the client reads no member.
 */
@Root
public class ieCnt {
}
