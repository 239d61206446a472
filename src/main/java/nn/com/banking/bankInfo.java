/*
 * Plain holder of a bank's name and code, with no XML mapping.
 */
package nn.com.banking;

/**
 * A bank: name and code (see qAccntInfo).
 */
public class bankInfo {
	public String mName;
	public String mCd;
}
