/*
 * Reply to an address deletion under ADDRDEL (1030), with a result flag, a message, the store
 * settlement mode and the affected sequence numbers as strings.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class brAddrDel extends brData
{
	@Element(required = false)
	public String mMsg;	// 메시지
	@Element
	public boolean mResult;
	@Element
	public boolean mStoreAddr = false;	// 가맹점 방문주소 정산(대리점)
	@Element(required = false)
	public String mStore = null;	// 가맹점명(가맹점 방문주소정산일때만 사용)
	@ElementList(required = false)
	public List<String> mAddrSeq = new ArrayList<String>();	// 방문기사
	
  public brAddrDel()
  {
  	dataType = bnType.ADDRDEL;
  }
  
  /**
   * Copies each entry of the argument onto the end of the field of the same name; a null argument
   * adds nothing and earlier entries are kept.
   */
  public void add(List<String> mAddrSeq)
  {
		if (mAddrSeq != null)
		{
			for (int i = 0; i < mAddrSeq.size(); i++)
				this.mAddrSeq.add(mAddrSeq.get(i));
		}
	}
	
	/**
	 * Converts with String.valueOf, so 12 is stored as "12", the same string form the list
	 * overload adds.
	 */
	public void add(int mAddrSeq)
	{
		this.mAddrSeq.add(String.valueOf(mAddrSeq));
	}	
}
