/*
 * A selectable list entry: a display name and a checked flag that starts false.
 */
package ttt.htong.mngr;

public class NoticeItem {
	public String mName = null;
	public boolean mChk = false;
	
	public NoticeItem(String name) {
		mName = name;
		mChk = false;		
	}
}
