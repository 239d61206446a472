/*
 * Notice write message under NOTICEWRITE (1021): a recipient list, an entType target, an
 * all-recipients flag and a body written as CDATA.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.entType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnWriteNotice extends bnData
{
  @ElementList(required = false)
  public List<String> mTo = new ArrayList<String>();	// 수신처(취소 사유등)
  @Element(required = false)
  public entType mType;	// 의뢰소장,대리점
  /**
   * This element is required and has no default, so reading XML that lacks it fails, while a new
   * instance starts as false.
   */
  @Element
  public boolean mAll;
  
  @Element(required = false,data = true)
  public String mMsg;	// 내용
  
  public bnWriteNotice()
  {
    dataType = bnType.NOTICEWRITE;  
  }
  
  public bnWriteNotice(entType type, String[] to, boolean all, String msg)
  {
    dataType = bnType.NOTICEWRITE;
    mType = type;
    mAll = all;
    mMsg = msg;
    
    // A null array leaves mTo as the empty list created at its declaration; entries are appended
    // in array order and duplicates are kept.
    if ( to != null )
    {
      for ( int i = 0; i < to.length; i++ )
        mTo.add(to[i]);
    }
  }
}
