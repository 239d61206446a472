/*
 * Integer codes kept as constants with no behaviour of their own. Values 0 through 26 run without
 * gaps, starting from NONE at 0, and ESTM_STOREORD stands apart at 100. Nothing in this class ties
 * a code to a handler, so any code that switches on these numbers has to be kept in step with them
 * by hand.
 */
package bn.srv;

public class CliData {
	public static final int NONE = 0;
	public static final int ESTM_ORDLIST = 1;
	public static final int STOREADDR = 2;
	public static final int ORDERSHARE = 3;
	public static final int NEWORD = 4;
	public static final int NOTICE = 5;
	public static final int ADDRLIST = 6;
	public static final int INFOEDIT = 7;
	public static final int PW = 8;
	public static final int SHAREORDER = 9;
	public static final int PPSET = 10;
	public static final int PPGET = 11;
	public static final int PPCLEAR = 12;
	public static final int SETBIZ = 13;
	public static final int STORECARRIER = 14;
	public static final int STOREGPS = 15;
	public static final int ZIPSEARCH = 16;
	public static final int NEWORDV2 = 17;
	public static final int ADDRPOS = 18;
	public static final int DISTPAYTBL = 19;
	public static final int SETDISTPAYTBL = 20;
	public static final int STORELIST = 21;
	public static final int OVERAREATBL = 22;
	public static final int ZIPSEARCHEX = 23;
	public static final int ESTM = 24;
	public static final int GEOLOOKUP = 25;
	public static final int ESTMREQVREAMIN = 26;
	
	/**
	 * Set well above the consecutive run, so codes added after 26 can take 27 onward without
	 * colliding with this one.
	 */
	public static final int ESTM_STOREORD = 100;
}
