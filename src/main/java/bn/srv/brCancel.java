/*
 * Order cancellation under CANCEL (1004) carrying a required integer order number, which is 0 on a
 * new empty instance.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class brCancel extends brData
{
  @Element
  public int mOrder;

  public brCancel(int ord)
  {
  	dataType = bnType.CANCEL;
    mOrder = ord;
  }

  public brCancel()
  {
  	dataType = bnType.CANCEL;
  }

}
