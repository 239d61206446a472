/*
 * Holds a user's kind, code, login id, name and phone number for XML transfer. It is filled all at
 * once by the full constructor.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class userInfo {

	//----------------------------------------------------------------------------------------
	// Members

	public userInfo() {}

	public userInfo(String t, String sq, String i, String n, String h) {

		mType=t;
		mSeq=sq;
		mId=i;
		mName=n;
		mHp=h;
	}

	// 사용자구분
	@Element(required=false)
	public String mType;

	// 사용자코드
	@Element(required=false)
	public String mSeq;

	// 사용자아이디
	@Element(required=false)
	public String mId;

	// 사용자이름
	@Element(required=false)
	public String mName;

	// 사용자 전화번호
	@Element(required=false)
	public String mHp;
}
