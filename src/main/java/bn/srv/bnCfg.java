/*
 * A CFG message collecting cfgItem entries, which are appended through Add.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.cfgItem;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnCfg extends bnData {
	@ElementList(required=false)
	public List<cfgItem> mItems;
	
	public bnCfg() {
		dataType = bnType.CFG;
		
		// Created up front so Add works straight after construction; XML reading may replace the
		// list.
		mItems = new ArrayList<cfgItem>();
	}
	
	public void Add(cfgItem item) {
		mItems.add(item);
	}
}
