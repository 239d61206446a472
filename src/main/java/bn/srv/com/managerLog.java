/*
 * Records one manager log line as XML: time, user sequence, kind, name and level, and the text.
 * Name and text go out as CDATA.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class managerLog {

	//----------------------------------------------------------------------------------------
	// Members

	public managerLog() {}

	public managerLog(String t, String us, String ut, String un, String ul, String l) {

		mTime=t;
		mUserSeq=us;

		mUserType=ut;
		mUserName=un;
		mUserLevel=ul;

		mLog=l;
	}


	// 로그 발생일자 및 시간
	@Element(required=false)
	public String mTime;

	// 사용자순번
	@Element(required=false)
	public String mUserSeq;

	// 사용자구분
	@Element(required=false)
	public String mUserType;

	// 사용자명
	@Element(required=false, data=true)
	public String mUserName;

	// 사용자등급명
	@Element(required=false)
	public String mUserLevel;

	// 로그내용
	@Element(required=false, data=true)
	public String mLog;
}
