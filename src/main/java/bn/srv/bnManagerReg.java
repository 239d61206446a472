/*
 * MANAGERREG request naming a manager type, a user sequence and a level as strings, along with
 * enable and delete flags.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * BN 통신, 관리자 계정 등록 요청
 */
@Root
public class bnManagerReg extends bnData
{
	@Element(required=false)
	public String mManagerType;
	
	@Element(required=false)
	public String mUserSeq;
	
	@Element(required=false)
	public String mLevelNo;
	
	/**
	 * Booleans default to false, so a request built with the no-arg constructor is written with
	 * both enable and delete false unless set.
	 */
	@Element(required=false)
	public boolean mEnable;
	
	@Element(required=false)
	public boolean mDelete;
	
    public bnManagerReg()
    {
        dataType = bnType.MANAGERREG;
    }

    public bnManagerReg(String managerType,String userSeq,String levelNo,boolean enable,boolean delete
    		)
    {
        dataType = bnType.MANAGERREG;
        
        mManagerType=managerType;
        mUserSeq=userSeq;
        mLevelNo=levelNo;
        mEnable=enable;
        mDelete=delete;
    }
}
