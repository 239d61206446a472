/*
 * Yes/no answer message under ANSWER (1045), carrying the answer, an askType, an order number and
 * an optional message.
 */
package bn.srv;

import nn.com.askType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brAnswer extends brData
{
	@Element
	public boolean Ans;	// 답변(Y/N)
	@Element(required = false)
	public askType Type;
	/**
	 * Ord is required, so XML without it fails to read.
	 */
	@Element
	public int Ord;
	@Element(required = false)
	public String Msg;	// 메시지

	public brAnswer()
	{
	  	dataType = bnType.ANSWER;
	}

	public brAnswer(boolean ans,askType type,int ord,String msg)
	{
	  	dataType = bnType.ANSWER;
	  	Ans = ans;
	  	Type = type;
	  	Ord = ord;
	  	Msg = msg;
	}
	
}
