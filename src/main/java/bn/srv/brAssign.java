/*
 * Assignment message under ASSIGN (1002) wrapping one optional ordInf order; the no-argument form
 * leaves it null.
 */
package bn.srv;

import nn.com.ordInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brAssign extends brData
{
  @Element(required = false)
  public ordInf mOrder;

  public brAssign(ordInf order)
  {
    dataType = bnType.ASSIGN;
    
  	mOrder = order;
  }

	public brAssign()
	{
	  	dataType = bnType.ASSIGN;
	}

	
}
