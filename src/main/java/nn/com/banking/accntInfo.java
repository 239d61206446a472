/*
 * One bank account as four optional XML text elements; storeVaccnt embeds it as mAccnt, and absent
 * elements stay null.
 */
package nn.com.banking;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A bank account: bank name and code, account number and holder (mName).
 */
@Root
public class accntInfo {
	@Element(required=false) public String mBank;
	@Element(required=false) public String mBankCd;
	@Element(required=false) public String mAccnt;
	@Element(required=false) public String mName;
}
