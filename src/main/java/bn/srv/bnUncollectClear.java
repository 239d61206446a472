/*
 * Asks for uncollected items to be cleared under the CLEARUNCOLLECT code (1107). The full
 * constructor fills every field, and hasItem tells whether the item list has at least one entry.
 */
package bn.srv;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnUncollectClear extends bnData
{
	@ElementList(required = false)
	public List<String> mUncollectItem;
	@Element(required = false)
	public String mClearType;
	@Element(required = false)
	public String mType;//매출구분(PP선불제,CM현금수금))
	@Element(required = false)
	public String mSeq;//사원번호,가맹점번호

  public bnUncollectClear()
  {
  	dataType = bnType.CLEARUNCOLLECT;
  }
  
	public bnUncollectClear(String clearType, String type, String seq, List<String> mUncollectItem)
	{
  	dataType = bnType.CLEARUNCOLLECT;
  	this.mClearType = clearType;
  	this.mType = type;
  	this.mSeq = seq;
  	this.mUncollectItem = mUncollectItem;
  }

	/**
	 * Returns false both when the list is null, as after the no-argument constructor or an XML
	 * read without the element, and when it is empty.
	 */
	public boolean hasItem()
	{
		return (mUncollectItem != null && mUncollectItem.size() > 0);
	}
}
