/*
 * Reply to the second address registration form under ADDRREG2 (1036). mResult starts as false and
 * mSeq starts as an empty list of sequence strings.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class brAddrReg2 extends brData
{
	@Element
	public boolean mResult = false;	// 성공여부
	@Element(required = false)
	public String mAddr;
	@Element(required = false)
	public int mPay;
	@Element(required = false)
	public boolean mApart;
	@ElementList(required = false)
	public List<String> mSeq = new ArrayList<String>();
	
	public brAddrReg2()
	{
		dataType = bnType.ADDRREG2;
	}
}
