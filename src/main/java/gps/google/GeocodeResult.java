/*
 * Holds one geocoding result read from XML and, through parse(), derives mBunji, mBuilding and
 * mDong from its address components. These three fields are only set when parse() is called after
 * deserialization.
 */
package gps.google;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "result")
public class GeocodeResult {
	@ElementList(inline=true,entry="type",required=false)
	public List<String> type;
	@Element(required=false)
	public String formatted_address;
	@Element(required=false)
	public String partial_match;
	@ElementList(inline=true,entry="address_component",required=false)
	public List<GeocodeAddressComponent> address_components;
	@Element(required=false)
	public GeocodeGeometry geometry;
	
	// 추가 변환된 값.
	public String mBunji;
	public String mBuilding;
	public String mDong;
	
	public void parse() {
		if(address_components!=null) {
		// Every component is tested for both types, so one component can set both; if several
		// match, the last one wins.
		for(GeocodeAddressComponent item:address_components) {
			if (checkStreet(item)) {
				mBunji = item.short_name;
			}
			if (checkBuilding(item)) {
				parseBuilding(item);
			}			
		}
		}
	}
	
	private boolean checkStreet(GeocodeAddressComponent item) {
		boolean rt = false;
		if(item!=null && item.types!=null) {
		for(String tt:item.types) {
			if("street_address".equals(tt)) {
				rt = true; break;
			}
		}
		}
		return rt;
	}
	
	private boolean checkBuilding(GeocodeAddressComponent item) {
		boolean rt = false;
		if(item!=null && item.types!=null) {
		for(String tt:item.types) {
			if("establishment".equals(tt)) {
				rt = true; break;
			}
		}
		}
		return rt;
	}	
	
	private void parseBuilding(GeocodeAddressComponent item) {
		if(item!=null && item.short_name!=null) {
		// Splits on single spaces; a name with no space gives one token and falls through to the
		// whole-name case below.
		String ss[] = item.short_name.split(" ");
		if(ss!=null && ss.length>1) {
			int dong = 0;
			try {
			dong = Integer.parseInt(ss[0]);
			} catch(Exception e) {
			}
			// A positive leading number counts as the building number: "101 Tower A" gives mDong
			// "101" and mBuilding "Tower A", while "0 Hall" or "East Wing" keep the whole name in
			// mBuilding and set mDong to null.
			if(dong>0) {
				mDong = ss[0];
				mBuilding = item.short_name.substring(ss[0].length()+1);
				return;
			}
		}
		mBuilding = item.short_name;
		mDong = null;
		}
	}	

	
}
