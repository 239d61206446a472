/*
 * One detail row labeled by mType and mTypeDesc. Depending on the constructor used, it carries
 * either a becExpInfo or the group of becStoreInfo, becOrdInfo, becCarrierInfo and becAssignInfo.
 */
package bn.srv.estm2;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class gsEstmDetailItem {
	@Element(required=false)
	public String mType;
	@Element(required=false)
	public String mTypeDesc;
	@Element(required=false)
	public becExpInfo mExp;
	@Element(required=false)
	public becCarrierInfo mCarrier;
	@Element(required=false)
	public becOrdInfo mOrd;
	@Element(required=false)
	public becAssignInfo mAssign;
	@Element(required=false)
	public becStoreInfo mStore;

	public gsEstmDetailItem() {}

	/**
	 * Leaves mStore, mOrd, mCarrier and mAssign null.
	 */
	public gsEstmDetailItem(String type, String typeDesc, becExpInfo exp){
		mType = type;
		mTypeDesc = typeDesc;
		mExp = exp;
	}

	/**
	 * Leaves mExp null; the arguments come as store, ord, carrier, assign, unlike the assignment
	 * order below.
	 */
	public gsEstmDetailItem(String type, String typeDesc, becStoreInfo store, becOrdInfo ord, becCarrierInfo carrier, becAssignInfo assign){
		mType = type;
		mTypeDesc = typeDesc;
		mCarrier = carrier;
		mOrd = ord;
		mAssign = assign;
		mStore = store;
	}
}
