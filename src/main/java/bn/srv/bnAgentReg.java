/*
 * An AGENTREG message carrying an agent's account, contact and business details, along with the
 * mModify, mCallExp and mEnable settings. The string fields are optional in XML, while the boolean
 * and integer settings are required.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnAgentReg extends bnData {
	@Element(required=false)
	public String mId;
	
	@Element(required=false)
	public String mPw;
	
	@Element(required=false)
	public String mName;
	
	@Element(required=false)
	public String mTel;
	
	@Element(required=false)
	public String mHp;
	
	@Element(required=false)
	public String mManager;
	
	@Element(required=false)
	public String mAddr;
	
	@Element(required=false)
	public String mRegNo;
	
	/**
	 * This element and the two below it are required, so a document missing any of them fails to
	 * deserialize.
	 */
	@Element
	public boolean mModify;
	
	@Element
	public int mCallExp;
	
	@Element
	public boolean mEnable;
	
	public bnAgentReg() {
		dataType = bnType.AGENTREG;
	}
	
	/**
	 * The parameter order differs from the field order: callExp and enable come before modify,
	 * which is last.
	 */
	public bnAgentReg(String id, String pw, String name, String tel, String hp, String manager, String addr, String regNo, int callExp, boolean enable, boolean modify) {
		
		dataType = bnType.AGENTREG;
		
		this.mId = id;
		this.mPw = pw;
		this.mName = name;
		this.mTel = tel;
		this.mHp = hp;
		this.mManager = manager;
		this.mAddr = addr;
		this.mRegNo = regNo;
		this.mModify = modify;
		this.mCallExp = callExp;
		this.mEnable = enable;
	}
}
