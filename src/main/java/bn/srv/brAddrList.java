/*
 * Paged reply to an address list request under ADDRLIST (1016). The sender fills entries with add,
 * and the reader walks them with next, which moves a cursor that reset rewinds to the start.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import nn.com.addrInf;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brAddrList extends brData
{
  @Element
  public int mPage = 1;
  @Element
  public int mTotal = 0;
  
	@ElementList(required = false)
	private List<addrInf> mAddr = new ArrayList<addrInf>();  // 전화번호/주소

	/**
	 * This cursor is not annotated, so it is never written to XML and starts at 0 on each
	 * instance.
	 */
	private int mAddrIdx = 0;

  public brAddrList()
  {
  	dataType = bnType.ADDRLIST;
  }

	public brAddrList(int mPage, int mTotal)
	{
  	dataType = bnType.ADDRLIST;
		this.mPage = mPage;
		this.mTotal = mTotal;
	}

	public void add(addrInf mAddr)
	{
		this.mAddr.add(mAddr);
	}
	
	/**
	 * Returns entries in insertion order, then null once the cursor reaches the size; with two
	 * entries, the third call returns null.
	 */
	public addrInf next()
	{
		if ( mAddr.size() > mAddrIdx )
			return(mAddr.get(mAddrIdx++));
		
		return(null);
	}
	
	public void reset()
	{
		mAddrIdx = 0;
	}
}
