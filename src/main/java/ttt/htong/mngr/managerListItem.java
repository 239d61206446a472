/*
 * Pairs a managerInfo with a checked flag; the four-argument constructor builds the managerInfo
 * from a userInfo's fields plus level, id and active state.
 */
package ttt.htong.mngr;

import bn.srv.com.managerInfo;
import bn.srv.com.userInfo;

public class managerListItem {
	public managerInfo mInfo = null;
	public boolean     mIsChecked;  // 선택 여부 
	
	/**
	 * Leaves mInfo null, which managerItemAdaptor dereferences when binding.
	 */
	public managerListItem(){
	}
	public managerListItem(managerInfo mi){
		mInfo = mi;
		mIsChecked = false;
	}
	public managerListItem(userInfo ui, String lev, String uid, boolean isActive){
		mInfo = new managerInfo(ui.mType, ui.mSeq, ui.mId, ui.mHp, ui.mName, lev, uid, isActive);
		mIsChecked = false;
	}
	public void setCheck(boolean checked) {
		mIsChecked = checked;
	}
	public boolean isChecked() {
		return mIsChecked;
	}
}
