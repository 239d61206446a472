/*
 * Describes one manager account as XML: user kind and sequence, login id, phone, name, level
 * number and name, and whether it is enabled. It is filled in one step by the full constructor, or
 * field by field through the empty one.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class managerInfo {

	//----------------------------------------------------------------------------------------
	// Members

	public managerInfo() {}

	public managerInfo(String u, String us, String i, String h, String n, String l, String ln, boolean e) {

		mType=u;
		mUserSeq=us;
		mUserId=i;
		mHp=h;
		mName=n;
		mLevel=l;
		mLevelName=ln;
		// mEnable is a boolean, so a reader that finds no element leaves it false.
		mEnable=e;
	}

	// 사용자구분
	@Element(required=false)
	public String mType;

	// 사용자순번
	@Element(required=false)
	public String mUserSeq;

	// 아이디
	@Element(required=false)
	public String mUserId;

	// 전화번호
	@Element(required=false)
	public String mHp;

	// 사용자명
	@Element(required=false)
	public String mName;

	// 등급번호
	@Element(required=false)
	public String mLevel;

	// 등급명
	@Element(required=false)
	public String mLevelName;

	// 계정사용 가능
	@Element(required=false)
	public boolean mEnable;
}
