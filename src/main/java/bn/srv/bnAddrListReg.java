/*
 * An ADDRLISTREG message holding a list of addrInf items; the list stays null until it is set or
 * read from XML.
 */
package bn.srv;

import java.util.List;

import nn.com.addrInf;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnAddrListReg extends bnData {
	@ElementList(required=false)
	public List<addrInf> mItems;

	public bnAddrListReg() {
		dataType = bnType.ADDRLISTREG;
	}
}
