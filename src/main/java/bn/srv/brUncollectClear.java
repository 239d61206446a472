/*
 * Result tagged CLEARUNCOLLECT of a clear request, carrying the clear type, item list, type and
 * seq of a bnUncollectClear request.
 */
package bn.srv;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brUncollectClear extends brData {
	
	@Element(required = false) public boolean mResult;
	@Element(required = false) public String  mClearType;
	@ElementList(required = false) public List<String> mUncollectItem;
	@Element(required = false) public String mType;           //미수금 유형
	@Element(required = false) public String  mSeq;			  //물류업체 시퀀스
	
	public brUncollectClear() {
		super();
		dataType = bnType.CLEARUNCOLLECT;
	}

	/**
	 * Sets the result and the inherited mCmmMsg; mUncollectItem is the request's own list, so
	 * changing one changes the other.
	 */
	public brUncollectClear(bnUncollectClear bnClear, boolean result, String cmmMsg) {
		super();
		
		dataType = bnType.CLEARUNCOLLECT;
		mResult = result;
		mCmmMsg = cmmMsg;
		mClearType = bnClear.mClearType;
		mUncollectItem = bnClear.mUncollectItem;
		mType = bnClear.mType;
		mSeq = bnClear.mSeq;
	}
}
