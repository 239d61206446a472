/*
 * Describes a dedicated account as optional XML elements, so absent flags read false, the ratio 0
 * and text null. The empty constructor serves the XML reader; the other sets every field at once.
 */
package nn.com.banking;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A dedicated account of a store or driver (brReqGsAccnt).
 */
@Root
public class gsAccnt {
	@Element(required=false) public boolean mEnable;
	@Element(required=false) public String mAccntName;
	@Element(required=false) public String mCode;
	@Element(required=false) public String mSeleno;
	@Element(required=false) public String mPayCode;
	@Element(required=false) public String mOwnId;
	@Element(required=false) public String mMemo;
	@Element(required=false) public boolean mIsGs;
	@Element(required=false) public float mChargeRatio;

	public gsAccnt() {}

	/**
	 * Arguments follow the field order; several share the String type, so swapped arguments still
	 * compile.
	 */
	public gsAccnt(boolean isEnable, String accntName, String code, String seleno, String payCode, String ownId, String memo, boolean isGs, float chargeRatio) {
		mEnable = isEnable; mAccntName = accntName; mCode = code; mSeleno = seleno;
		mPayCode = payCode; mOwnId = ownId; mMemo = memo; mIsGs = isGs; mChargeRatio = chargeRatio;
	}
}
