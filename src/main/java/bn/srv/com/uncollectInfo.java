/*
 * Sums a client's unpaid amount as XML with account category, client code and name. The code may
 * be given as an int and is then stored as its decimal string.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class uncollectInfo {

	//----------------------------------------------------------------------------------------
	// Members

	public uncollectInfo() {}

	public uncollectInfo(String t, String sq, String n, int a) {

		mType=t;
		mSeq=sq;
		mName=n;
		mAmount=a;
	}

	public uncollectInfo(String t, int sq, String n, int a) {

		mType=t;
		// The int code becomes its string form, so 7 is kept as "7".
		mSeq=String.valueOf(sq);
		mName=n;
		mAmount=a;
	}

	// 계정 대분류
	@Element(required=false)
	public String mType;

	// 거래처 코드
	@Element(required=false)
	public String mSeq;

	// 거래처 명칭
	@Element(required=false, data=true)
	public String mName;

	// 미수금 총액
	@Element(required=false)
	public int mAmount;
}
