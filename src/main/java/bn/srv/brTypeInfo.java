/*
 * Reply tagged TYPEINFO listing bcTypeInfo entries for an entity and a category; the list is
 * created on the first add.
 */
package bn.srv;

import bn.srv.com.bcTypeInfo;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brTypeInfo extends brData {
	
	@ElementList(required = false) public List<bcTypeInfo> mItems;
	
	@Element(required = false) public String mEntity;
	@Element(required = false) public String mCategory;

	public brTypeInfo() {
		super();
		dataType = bnType.TYPEINFO;
	}

	/**
	 * Copies mEntity and mCategory from the bnTypeInfo request; mItems stays null until add, and a
	 * null list is left out of the XML.
	 */
	public brTypeInfo(bnTypeInfo ti) {
		super();
		dataType = bnType.TYPEINFO;
		mEntity = ti.mEntity;
		mCategory = ti.mCategory;
	}
			
	public void add(bcTypeInfo info) {
		if( mItems == null )
			mItems = new ArrayList<bcTypeInfo>();
		mItems.add(info);
	}
}
