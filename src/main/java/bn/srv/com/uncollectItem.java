/*
 * Describes one unpaid transaction as XML: its code, amount, time and a summary written as CDATA.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class uncollectItem {

	//----------------------------------------------------------------------------------------
	// Members

	public uncollectItem() {}

	public uncollectItem(String c, int a, String t, String s) {

		mSeq=c;
		mAmount=a;
		mTime=t;
		mSummary=s;
	}

	// 미수금 코드
	@Element(required=false)
	public String mSeq;

	// 거래금액
	@Element(required=false)
	public int mAmount;

	// 거래시간
	@Element(required=false)
	public String mTime;

	// 미수금 거래내역 명칭
	@Element(required=false, data=true)
	public String mSummary;
}
