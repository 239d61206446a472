/*
 * Response carrying an optional list of overAreaTbl2 rows, tagged OVERAREAGROUP2 through the
 * inherited dataType.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.overAreaTbl2;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brOverAreaGroup2 extends brData {
	
	@ElementList(required = false)
	public List<overAreaTbl2> mList;

	public brOverAreaGroup2() {
		super();
		dataType = bnType.OVERAREAGROUP2;
	}
	
	/**
	 * Creates mList on the first call, so mList stays null and is left out of the XML until
	 * something is added.
	 */
	public void add(overAreaTbl2 item) {
		if( mList == null )
			mList = new ArrayList<overAreaTbl2>();
		
		mList.add(item);
	}
}
