/*
 * Agent registration reply under AGENTREG (1012), reporting success, the agent code, login id,
 * name, a message and whether it was an edit.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brAgentReg extends brData
{
	@Element
	public boolean mResult = false;	// 성공여부
	@Element(required = false)
	public String mRegNo;	// 대리점코드(전화번호)
	@Element(required = false)
	public String mId; // 대리점 로그인 ID
	@Element(required = false)
	public String mName;	// 대리점 이름
	@Element(required = false)
	public String mMsg;	// 메시지
	@Element
	public boolean mModify;	// 수정 여부
	
	public brAgentReg()
	{
  	dataType = bnType.AGENTREG;
	}
	
	/**
	 * The arguments come as id, name, then regno, which differs from the field order, so a caller
	 * must pass the code third.
	 */
	public brAgentReg(boolean result, String id, String name, String regno, String msg, boolean modify)
	{
  	dataType = bnType.AGENTREG;
    mResult = result;
    mRegNo = regno;
    mId = id;
    mName = name;
    mMsg = msg;
    mModify = modify;
	}
}
