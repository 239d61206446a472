/*
 * ESTMSALARYINOUT message carrying a list of gs numbers, an integer amount and two strings.
 */
package bn.srv;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class bnEstmSalaryInOut extends bnData {
	public bnEstmSalaryInOut() {
		super();
		dataType = bnType.ESTMSALARYINOUT;
	}
	
	/**
	 * gss is copied one element at a time into a boxed list, so {3, 7} gives mGs [3, 7]. A null or
	 * empty array leaves mGs null, and the list element is then omitted. The ofc and city
	 * arguments go into mType and mCmt.
	 */
	public bnEstmSalaryInOut(int[] gss, int much, String ofc, String city) {
		super();
		dataType = bnType.ESTMSALARYINOUT;
		if (gss!=null && gss.length>0) {
			mGs = new ArrayList<Integer>();
			for (int x: gss) mGs.add(x);
		}
		mMuch = much;
		mType = ofc;
		mCmt = city;
	}
	


	@ElementList(required = false)
	public List<Integer> mGs;
	@Element(required = false)
	public int mMuch;
	@Element(required = false)
	public String mType;
	@Element(required = false)
	public String mCmt;
}
