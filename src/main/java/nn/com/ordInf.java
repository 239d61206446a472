/*
 * Holds one order as optional XML elements read straight into public fields, so an absent number
 * reads 0, a flag false and text null. copyTo overwrites every field of another ordInf with this
 * one's values, which lets a holder refresh an order it already keeps without replacing the
 * object.
 */
package nn.com;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One order. FROM* is the store that sent it, TO* the customer, CR* the driver it is assigned to.
 * REG, ASTIME, DONETIME and PICKUPTIME are "yyyy-MM-dd HH:mm:ss" texts, null or empty while unset.
 */
@Root
public class ordInf {
	@Element(required=false) public int SEQ;
	@Element(required=false) public int ASSEQ;      // assign seq, > 0 once assigned
	@Element(required=false) public int CRNO;       // driver seq (gsInf.mSeq)
	@Element(required=false) public String CRNAME;
	@Element(required=false) public String AQCRNAME; // driver that asked for the order
	@Element(required=false) public String CHCRNAME; // driver it was changed to
	@Element(required=false) public ordState STATE;
	@Element(required=false) public String FROM;
	@Element(required=false) public String FROMSEQ;  // storeInf.mSeq
	@Element(required=false) public String FROMHP;
	@Element(required=false) public String FROMTEL;
	@Element(required=false) public String FROMADDR;
	@Element(required=false) public String TO;
	@Element(required=false) public String TOTEL;
	/**
	 * Customer position, longitude then latitude; both read 0 when the element is missing.
	 */
	@Element(required=false) public double mGstLon;
	@Element(required=false) public double mGstLat;
	/**
	 * The fixed-width layout sorts as plain text in time order; check for null and empty before
	 * parsing.
	 */
	@Element(required=false) public String REG;
	@Element(required=false) public String ASTIME;
	@Element(required=false) public String DONETIME;
	@Element(required=false) public String PICKUPTIME;
	@Element(required=false) public int WAIT;        // minutes
	@Element(required=false) public int PAY;
	@Element(required=false) public int PRICE;
	@Element(required=false) public String MSG;
	@Element(required=false) public String CNT;
	@Element(required=false) public boolean CARD;
	@Element(required=false) public boolean PACK;
	@Element(required=false) public boolean DEL;
	@Element(required=false) public boolean mOnPay;
	@Element(required=false) public String mOfcSeq;  // office that took the order
	@Element(required=false) public String mOfcName;
	@Element(required=false) public String mCrOfcSeq; // office of the driver
	@Element(required=false) public String mCrOfcName;

	/**
	 * Copies every field into dst.
	 */
	public void copyTo(ordInf dst) {
		// Plain field-by-field assignment: strings and STATE are shared by reference, which is
		// harmless since String and enum values cannot change, and dst keeps its identity. A field
		// added to the class must be added here as well, or copies keep dst's old value.
		dst.SEQ = SEQ; dst.ASSEQ = ASSEQ; dst.CRNO = CRNO; dst.CRNAME = CRNAME;
		dst.AQCRNAME = AQCRNAME; dst.CHCRNAME = CHCRNAME; dst.STATE = STATE;
		dst.FROM = FROM; dst.FROMSEQ = FROMSEQ; dst.FROMHP = FROMHP; dst.FROMTEL = FROMTEL;
		dst.FROMADDR = FROMADDR; dst.TO = TO; dst.TOTEL = TOTEL;
		dst.mGstLon = mGstLon; dst.mGstLat = mGstLat;
		dst.REG = REG; dst.ASTIME = ASTIME; dst.DONETIME = DONETIME; dst.PICKUPTIME = PICKUPTIME;
		dst.WAIT = WAIT; dst.PAY = PAY; dst.PRICE = PRICE; dst.MSG = MSG; dst.CNT = CNT;
		dst.CARD = CARD; dst.PACK = PACK; dst.DEL = DEL; dst.mOnPay = mOnPay;
		dst.mOfcSeq = mOfcSeq; dst.mOfcName = mOfcName;
		dst.mCrOfcSeq = mCrOfcSeq; dst.mCrOfcName = mCrOfcName;
	}
}
