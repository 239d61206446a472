/*
 * IFMMSG message with a command, text, a message type, a recipient list and a recipient kind. Only
 * a no-arg constructor exists, so callers fill the fields directly.
 */
package bn.srv;

import java.util.List;

import nn.com.entType;
import nn.com.ifmCmd;
import nn.com.ifmMsgType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnIfmMsg extends bnData
{
	@Element(required=false)
	public ifmCmd mCmd; 
	/**
	 * data=true writes the text as a CDATA section, so markup characters in it are kept without
	 * escaping.
	 */
	@Element(required=false,data=true)
	public String mMsg;
	@Element(required=false)
	public ifmMsgType mMsgType; 
	
	@ElementList(required=false)
	public List<String> mTo;
	@Element(required=false)
	public entType mToType;
	
	public bnIfmMsg()
	{
		dataType=bnType.IFMMSG;
	}
}
