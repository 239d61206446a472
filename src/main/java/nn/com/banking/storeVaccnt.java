/*
 * A store's virtual account settings as optional XML elements, with the account details nested as
 * an accntInfo element. The empty constructor serves the XML reader, the other fills every field.
 */
package nn.com.banking;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A virtual account of a store (brReqVaccnt); mAccnt is the account itself.
 */
@Root
public class storeVaccnt {
	@Element(required=false) public boolean mExt;
	@Element(required=false) public boolean mEnable;
	@Element(required=false) public float mChargeRatio;
	@Element(required=false) public String mAccntName;
	@Element(required=false) public String mCode;
	@Element(required=false) public String mSeleno;
	@Element(required=false) public String mPayCode;
	@Element(required=false) public String mOwnId;
	@Element(required=false) public String mMemo;
	/**
	 * Nested element; null when the XML has no account block, so check it before reading its
	 * fields.
	 */
	@Element(required=false) public accntInfo mAccnt;

	public storeVaccnt() {}

	/**
	 * The accntInfo is stored by reference, so later changes to it show through this object.
	 */
	public storeVaccnt(boolean isExt, boolean isEnable, float chargeRatio, String accntName, String code, String seleno, String payCode, String ownId, String memo, accntInfo i) {
		mExt = isExt; mEnable = isEnable; mChargeRatio = chargeRatio; mAccntName = accntName; mCode = code;
		mSeleno = seleno; mPayCode = payCode; mOwnId = ownId; mMemo = memo; mAccnt = i;
	}
}
