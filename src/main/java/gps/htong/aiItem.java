/*
 * Maps one address record element onto fields through Simple XML: region parts, road and lot
 * addresses, building, coordinates and a sequence number. Every element is optional.
 */
package gps.htong;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class aiItem {
	@Element(name="custom",required=false)
	public boolean mCustom;
	
	@Element(name="dong",required=false)
	public String mDong;
	@Element (name="sido",required=false)
	public String mSido;	
	@Element (name="gugun",required=false)
	public String mGuGun;
	@Element (name="dorono",required=false)
	public String mDoroNo;	
	@Element (name="bunji",required=false)
	public String mBunji;
	@Element (name="doro",required=false)
	public String mDoro;
	@Element (name="newAddr",required=false)
	public String mNewAddr;
	@Element (name="jbAddr",required=false)
	public String mAddr;
	@Element (name="building",required=false)
	public String mBuilding;
	@Element (name = "multi",required=false)
	public String mMulti;
	/**
	 * Missing coordinates stay 0.0, and a missing custom or seq stays false or 0, so zero cannot
	 * be told apart from absent.
	 */
	@Element(name="lat", required=false)
	public double mLat;
	@Element(name="lon", required=false)	
	public double mLon;	
	@Element(name="seq",required = false)
	public long mSeq;
	
}
