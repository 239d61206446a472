/*
 * Holds a company's code, name and guarantee amount as XML. The code can be given as an int, which
 * is turned into its decimal string.
 */
package bn.srv.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class gurantInfo {

	//----------------------------------------------------------------------------------------
	// Members

	public gurantInfo() {}

	public gurantInfo(int sq, String n, int a) {
		// An int code such as 42 is stored as "42", so both constructors give the same string
		// form.
		mSeq=String.valueOf(sq);
		mName=n;
		mAmount=a;
	}

	public gurantInfo(String sq, String n, int a) {
		mSeq=sq;
		mName=n;
		mAmount=a;
	}

	// 업체코드
	@Element(required=false)
	public String mSeq;

	// 업체명
	@Element(required=false)
	public String mName;

	// 보증금
	@Element(required=false)
	public int mAmount;
}
