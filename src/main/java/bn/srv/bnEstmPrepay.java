/*
 * ESTMPREPAY request over a start/end range, with flags for charge-only, summary and all-charge
 * results and an optional store. The constructors differ only in which fields they fill. Booleans
 * they leave alone stay false, and strings they leave alone stay null and are omitted from the
 * XML.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnEstmPrepay extends bnData {
	public bnEstmPrepay() {
		super();
		dataType = bnType.ESTMPREPAY;
	}
	public bnEstmPrepay(boolean isSummary) {
		super();
		dataType = bnType.ESTMSALARY;
		mIsSummary = isSummary;
	}
	public bnEstmPrepay(String start, String end, boolean isSummary, boolean charge ) {
		super();
		dataType = bnType.ESTMPREPAY;
		mStart = start;
		mEnd = end;
		mChargeOnly = charge;
		mIsSummary = isSummary;
	}
	/**
	 * Same as the four-argument form, plus the store string.
	 */
	public bnEstmPrepay(String start , String end, boolean isSummary, boolean charge, String store) {
		super();
		dataType = bnType.ESTMPREPAY;
		mStart = start;
		mEnd = end;
		mChargeOnly = charge;
		mIsSummary = isSummary;
		mStore = store;
	}
	
	/**
	 * This form always sets mChargeOnly to true and mIsSummary to false, and passes addup into
	 * mAllCharge. For example, (s, e, true) gives a charge-only, non-summary, all-charge request.
	 */
	public bnEstmPrepay(String start, String end, boolean addup) {
		super();
		dataType = bnType.ESTMPREPAY;
		mStart = start;
		mEnd = end;
		mChargeOnly = true;
		mIsSummary = false;
		mAllCharge = addup;
	}
	
	@Element(required = false)
	public String mStart;
	@Element(required = false)
	public String mEnd;
	@Element(required = false)
	public boolean mChargeOnly;
	@Element(required = false)
	public boolean mIsSummary;
	@Element(required = false)
	public boolean mAllCharge;
	@Element(required = false)
	public String mStore;
}
