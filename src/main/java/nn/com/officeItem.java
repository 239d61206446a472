/*
 * An office row as five optional XML text elements; its seq is text here, unlike the int seqs of
 * drivers.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * An office as listed for sharing and helpers. mSeq is the office seq.
 */
@Root
public class officeItem {
	@Element(required=false) public String mSeq;
	@Element(required=false) public String mName;
	@Element(required=false) public String mHp;
	@Element(required=false) public String mTel;
	@Element(required=false) public String mAddr;
}
