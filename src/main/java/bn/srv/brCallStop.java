/*
 * Call stop or start message under CALLSTOP (1098). mStop chooses between stopping and starting,
 * mShare holds the agent setting, and the three string fields are written as CDATA so markup
 * characters in them are carried as they are.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brCallStop extends brData
{
	@Element(required = false)
	public boolean mStop;	// yes=무선호출멈춤, no=무선호출시작
	@Element(data=true,required = false)
	public String mMsg;	// 결과 메시지(필요없을듯)
	
	@Element(data=true,required = false)
	public String mResult;	// success / failed
	@Element(data=true,required = false)
	public String mResultMsg;	// 선택메시지
	
	@Element(required = false)
	public boolean mShare;	// 대리점 가무선 설정
	
	public brCallStop()
	{
		dataType = bnType.CALLSTOP;
	}
	
	public brCallStop(boolean stop, String msg,String result,String resultMsg,boolean share)
	{
		dataType = bnType.CALLSTOP;
		mStop = stop;
		mMsg = msg;
		
		mResult = result;
		mResultMsg = resultMsg;
		mShare = share;
	}
}
