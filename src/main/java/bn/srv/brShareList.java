/*
 * Reply tagged SHARELIST with a list of ordInf orders and the query values it answers: start, end,
 * gs and office.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class brShareList extends brData {
	
	@ElementList(required = false) public List<ordInf> mList = new ArrayList<ordInf>();
	@Element(required = false) public String mStart;
	@Element(required = false) public String mEnd;
	@Element(required = false) public int mGs;
	@Element(required = false) public String mOfc;
	
	public brShareList() {
		super();
		dataType = bnType.SHARELIST;
	}

	/**
	 * Sets only the query values; mList starts empty and is filled by appending to it directly.
	 */
	public brShareList(String start, String end, int gs, String ofc) {
		super();
		dataType = bnType.SHARELIST;
		mStart = start;
		mEnd = end;
		mGs = gs;
		mOfc = ofc;
	}	
}
