/*
 * Reply tagged SHAREOFFICE holding an agentInf list that starts empty and is filled by callers
 * through mOfc.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.agentInf;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brShOfc extends brData {

	public brShOfc() {
		super();
		dataType = bnType.SHAREOFFICE;
	}

	@ElementList(required = false)
	public List<agentInf> mOfc = new ArrayList<agentInf>();
}
