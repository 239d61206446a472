/*
 * Holds a manager level and the actions under it as XML. The action list starts null and is
 * created on the first addAction, so hasAction answers for both the null and the empty case.
 * mDisableAll marks the whole level's actions as unusable.
 */
package bn.srv.com;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class managerLevel {

	//----------------------------------------------------------------------------------------
	// Members

	public managerLevel() {}
	public managerLevel(boolean dall) {
		mDisableAll=dall;
	}

	public managerLevel(String l, String ln, boolean dall) {

		mNo=l;
		mName=ln;
		mDisableAll=dall;
	}

	public void addAction(managerAction mi) {
		if(mAction==null)
			mAction=new ArrayList<managerAction>();

		// Duplicates are not checked; the same action added twice appears twice.
		mAction.add(mi);
	}

	public void setLevel(String l, String ln) {

		mNo=l;
		mName=ln;
	}

	public boolean sameLevel(String l) {
		// A null argument gives false, and the call does not fail when mNo is null.
		return l!=null && l.equals(mNo);
	}

	public boolean hasAction() {
		return mAction!=null && mAction.size()>0;
	}

	public boolean isDisableAll() { return mDisableAll; }


	// 액션리스트
	@ElementList(required=false)
	public List<managerAction> mAction;


	// 등급번호
	@Element(required=false)
	public String mNo;

	// 등급명
	@Element(required=false)
	public String mName;

	// 등급내 액션 전체사용 불가여부
	@Element(required=false)
	public boolean mDisableAll;
}
