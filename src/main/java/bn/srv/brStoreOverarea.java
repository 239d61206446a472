/*
 * Carries storeOver entries and an update flag, tagged STOREOVERAREA; the list is created lazily,
 * so it may be null.
 */
package bn.srv;

import bn.srv.com.storeOver;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brStoreOverarea extends brData {
	
	@ElementList(required = false) public List<storeOver> mOverInfos;
	@Element(required = false)     public boolean mIsUpdate;
	
	public brStoreOverarea() {
		super();
		dataType = bnType.STOREOVERAREA;
	}
	
	/**
	 * isDl becomes mIsUpdate; the list stays null until add.
	 */
	public brStoreOverarea(boolean isDl) {
		super();
		dataType = bnType.STOREOVERAREA;
		mIsUpdate = isDl;
	}
	
	/**
	 * When request's list is not null, it is shared rather than copied, so add() here also changes
	 * request.mOverInfos.
	 */
	public brStoreOverarea(bnStoreOverarea request) {
		super();
		dataType = bnType.STOREOVERAREA;
		
		mOverInfos = request.mOverInfos;
		mIsUpdate = request.mIsUpdate;
	}
	
	/**
	 * True only when the list exists and holds at least one entry, so a null list and an empty
	 * list both give false.
	 */
	public boolean hasItem() {
		return mOverInfos != null && mOverInfos.size() > 0;		
	}
	
	/**
	 * Creates the list on first use before appending.
	 */
	public void add(storeOver item) {
		if( mOverInfos == null )
			mOverInfos = new ArrayList<storeOver>();
		
		mOverInfos.add(item);
	}
}
