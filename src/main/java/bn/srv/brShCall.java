/*
 * Carries a list of ordInf orders tagged SHAREORDER, plus the sequence mGsSeq and the mStart and
 * mEnd strings set by the constructor.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brShCall extends brData {		
	/**
	 * Starts as an empty list, so callers can append to it without a null check.
	 */
	@ElementList(required = false) public List<ordInf> mList = new ArrayList<ordInf>();
	@Element(required = false) public int mGsSeq;
	public String mStart, mEnd;
	
	public brShCall() {
		super();
		dataType = bnType.SHAREORDER;
	}

	public brShCall(int gsSeq, String start, String end) {
		super();
		dataType = bnType.SHAREORDER;
		mGsSeq = gsSeq;
		mStart = start;
		mEnd = end;
	}
}
