/*
 * An ADDRREG message describing one address entry: an old-style address, a new-style address, a
 * building name, coordinates, pay and a sequence number. Every element is optional in XML. The
 * accessors choose the text to show from these fields: title() defers to building() when mApart is
 * set and to addr() otherwise.
 */
package bn.srv;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class bnAddrReg extends bnData {
	@Element(required=false)
	public String mTitle;
	
	@Element(required=false)
	public String mAddr;
	
	@Element(required=false)	
	public int mPay;
	
	@Element(required=false)	
	public boolean mModify;
	
	@Element(required=false)	
	public int mSeq;
	
	@Element(required=false)
	public String mStore;
	
	@Element(required=false)	
	public double mLon;
	
	@Element(required=false)	
	public double mLat;
	
	@Element(required=false)
	public String mNewAddr;
	
	@Element(required=false)
	public boolean mIsNewAddress;
	
	@Element(required=false)
	public String mBuilding;
	
	@Element(required=false)
	public boolean mApart;
	
	public bnAddrReg() {
		dataType = bnType.ADDRREG;
	}
	
	/**
	 * Leaves mLon and mLat at 0.0, mNewAddr and mBuilding null, and mIsNewAddress and mApart
	 * false.
	 */
	public bnAddrReg(String addr, int pay, boolean modify, int seq, String store) {
		
		dataType = bnType.ADDRREG;
		
		mAddr = addr;
		mPay = pay;
		mModify = modify;
		mSeq = seq;
		mStore = store;
	}
	
	public bnAddrReg(String addr, int pay, boolean modify, int seq, String store, String newAddr, String building, boolean isNewAddress, double lon, double lat) {
		
		dataType = bnType.ADDRREG;
		
		this.mAddr = addr;
		this.mPay = pay;
		this.mModify = modify;
		this.mSeq = seq;
		this.mStore = store;
		this.mLon = lon;
		this.mLat = lat;
		this.mNewAddr = newAddr;
		this.mBuilding = building;
		this.mIsNewAddress = isNewAddress;
	}

	/**
	 * Checks a non-empty mBuilding first, then mNewAddr when mIsNewAddress is set and it is
	 * non-empty, and finally returns mAddr even if that is null or empty. For example, mBuilding
	 * "" with mIsNewAddress true and mNewAddr "X" returns "X".
	 */
	public String building() {
		
		if (mBuilding != null && mBuilding.length() > 0)
			return mBuilding;
		
		if (mIsNewAddress) {
			if (mNewAddr != null && mNewAddr.length() > 0)
				return mNewAddr;
		}
		
		return mAddr;
	}
	
	/**
	 * Uses the same fields in another order: a flagged, non-empty mNewAddr first, then a non-empty
	 * mAddr, and mBuilding last, which may itself be null.
	 */
	public String addr() {
		
		if (mIsNewAddress) {
			if (mNewAddr != null && mNewAddr.length() > 0)
				return mNewAddr;
		}
		
		if (mAddr != null && mAddr.length() > 0)
			return mAddr;
		
		return mBuilding;
	}
	
	public String title() {
		
		if (mApart)
			return building();
		
		return addr();
	}
}
