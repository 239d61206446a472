/*
 * MANAGERLOG request whose six filters are all optional strings. Any filter passed as null is left
 * out of the written XML.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * BN 통신, 관리자 접속 로그 요청
 */
@Root
public class bnManagerLog extends bnData
{
	@Element(required=false)
	public String mStart;
	
	@Element(required=false)
	public String mEnd;
	
	@Element(required=false)
	public String mUserType;
	
	/**
	 * Held as a String rather than an int, so an absent value stays null instead of reading back
	 * as 0.
	 */
	@Element(required=false)
	public String mUserSeq;
	
	@Element(required=false)
	public String mLogType;
	
    @Element(required=false)
    public String mSearch;

    public bnManagerLog()
    {
        dataType = bnType.MANAGERLOG;
    }

    public bnManagerLog(String start,String end,String userType,String userSeq,String logType,String search)
    {
        dataType = bnType.MANAGERLOG;
        
        mStart=start;
        mEnd=end;
        mUserType=userType;
        mUserSeq=userSeq;
        mLogType=logType;
        mSearch=search;
    }
}
