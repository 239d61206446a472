/*
 * ESTMSALARY request over a start/end range, either as a summary or limited to one gs number. It
 * carries a prepay-only flag, and the pay_month argument travels in mType.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnEstmSalary extends bnData {
	public bnEstmSalary() {
		super();
		dataType = bnType.ESTMSALARY;
	}
	/**
	 * Only the summary flag is set; range and mType stay null and are left out of the XML.
	 */
	public bnEstmSalary(boolean isSummary) {
		super();
		dataType = bnType.ESTMSALARY;
		mIsSummary = isSummary;
	}
	/**
	 * The pay_month argument is stored in mType.
	 */
	public bnEstmSalary(String start, String end, boolean isSummary, boolean pay, String pay_month) {
		super();
		dataType = bnType.ESTMSALARY;
		mStart = start;
		mEnd = end;
		mPrepayOnly = pay;
		mIsSummary = isSummary;
		mType = pay_month;
	}
	/**
	 * This per-gs form forces mIsSummary to false, so a request for one gs number is never a
	 * summary.
	 */
	public bnEstmSalary(String start, String end, boolean pay, int gs, String pay_month) {
		super();
		dataType = bnType.ESTMSALARY;
		mStart = start;
		mEnd = end;
		mPrepayOnly = pay;
		mGs = gs;
		mIsSummary = false;
		mType = pay_month;
	}

	
	@Element(required = false)
	public String mStart;
	@Element(required = false)
	public String mEnd;
	@Element(required = false)
	public boolean mPrepayOnly;
	@Element(required = false)
	public int mGs;
	@Element(required = false)
	public boolean mIsSummary;
	@Element(required = false)
	public String mType;
}
