/*
 * Reply tagged UNCOLLECTINFO holding uncollectInfo entries for one mType, with an optional mUpdate
 * flag; the list is created on the first add.
 */
package bn.srv;

import bn.srv.com.uncollectInfo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brUncollectInfo extends brData {
	
	@ElementList(required = false) public List<uncollectInfo> mItems;
	@Element(required = false) public String mType;                  //미수금 유형
	@Element(required = false) public boolean mUpdate;
	
	public brUncollectInfo() {
		super();
		dataType = bnType.UNCOLLECTINFO;
	}

	/**
	 * Copies only mType from the request; mUpdate stays false.
	 */
	public brUncollectInfo(bnUncollectInfo info) {
		super();
		dataType = bnType.UNCOLLECTINFO;
		mType = info.mType;	
	}
	
	public brUncollectInfo(String type, boolean update) {
		super();
		dataType = bnType.UNCOLLECTINFO;
		mType = type;
		mUpdate = update;
	}
	
	/**
	 * Copies mType and sets the inherited mCmmMsg; mUpdate stays false and mItems stays null.
	 */
	public brUncollectInfo(bnUncollectInfo info, boolean result, String cmmMsg) {
		super();
		dataType = bnType.UNCOLLECTINFO;
		mCmmMsg = cmmMsg;
		mType = info.mType;
	}
			
	/**
	 * Creates mItems on first use, so a reply with no entries has a null list.
	 */
	public void add(uncollectInfo info) {
		if( mItems == null )
			mItems = new ArrayList<uncollectInfo>();
		mItems.add(info);
	}
}
