/*
 * A CASHPROC message carrying an order number, two cash amounts and a delete flag, each optional
 * in XML.
 */
package bn.srv;

import org.simpleframework.xml.Element;

public class bnCashProc extends bnData {
	@Element(required=false)
	public int mOrd;
	
	@Element(required=false)
	public int mGsCash;
	
	@Element(required=false)
	public int mStoreCash;
	
	@Element(required=false)
	public boolean mDel;
	
	public bnCashProc() {
		dataType = bnType.CASHPROC;
	}
	
	public bnCashProc(int ord, int gsCash, int storeCash) {

		dataType = bnType.CASHPROC;
		
		mOrd = ord;
		mGsCash = gsCash;
		mStoreCash = storeCash;
	}
	
	/**
	 * Differs from the three-argument form only by setting mDel; the other form leaves it false.
	 */
	public bnCashProc(int ord, int gsCash, int storeCash, boolean del) {

		dataType = bnType.CASHPROC;
		
		mOrd = ord;
		mGsCash = gsCash;
		mStoreCash = storeCash;
		mDel = del;
	}
}
