/*
 * Reply tagged UNCOLLECTLIST holding uncollectItem entries, together with the type, seq and date
 * range copied from a bnUncollectList request.
 */
package bn.srv;

import bn.srv.com.uncollectItem;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brUncollectList extends brData {
	
	@ElementList(required = false) public List<uncollectItem> mItems;
	@Element(required = false) public String mType;           //미수금 유형
	@Element(required = false) public String  mSeq;			  //물류업체 시퀀스
	@Element(required = false) public String  mStart;         //시작날짜
	@Element(required = false) public String  mEnd;           //종료날짜
	
	public brUncollectList() {
		super();
		dataType = bnType.UNCOLLECTLIST;
	}

	/**
	 * Copies the four query values so the reply names the range it covers; mItems stays null until
	 * add.
	 */
	public brUncollectList(bnUncollectList bnList) {
		super();
		dataType = bnType.UNCOLLECTLIST;
		mType = bnList.mType;
		mSeq = bnList.mSeq;
		mStart = bnList.mStart;
		mEnd = bnList.mEnd;
	}
	
	/**
	 * Does the same copying as the one-argument form, and also sets the inherited mCmmMsg.
	 */
	public brUncollectList(bnUncollectList bnList, boolean result, String cmmMsg) {
		super();
		dataType = bnType.UNCOLLECTLIST;
		mCmmMsg = cmmMsg;
		mType = bnList.mType;
		mSeq = bnList.mSeq;
		mStart = bnList.mStart;
		mEnd = bnList.mEnd;
	}
			
	/**
	 * Creates mItems on first use before appending, so callers can add without checking for null.
	 */
	public void add(uncollectItem item) {
		if( mItems == null )
			mItems = new ArrayList<uncollectItem>();
		mItems.add(item);
	}
}
