package nn.com;

import org.simpleframework.xml.Root;

/**
 * A notice row (1020); the client reads no member.
 */
@Root
public class noticeItem {
}
