/*
 * A CRCFG message pairing one optional cfgItem with an integer, mGs.
 */
package bn.srv;

import nn.com.cfgItem;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnCrCfg extends bnData {
	@Element(required=false)
	public cfgItem mItem;
	
	@Element(required=false)
	public int mGs;

	public bnCrCfg() {
		dataType = bnType.CRCFG;
	}
	
	/**
	 * The integer comes first here, although mItem is declared before mGs.
	 */
	public bnCrCfg(int gs, cfgItem item) {
		
		dataType = bnType.CRCFG;
		
		mItem = item;
		mGs = gs;
	}
}
