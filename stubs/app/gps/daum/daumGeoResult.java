/*
 * Stand-in for the outside geocoding client (daum): its result, the hits in order.
 */
package gps.daum;

import java.util.ArrayList;
import java.util.List;

public class daumGeoResult {
	public List<geoItem> item = new ArrayList<geoItem>();

	public static class geoItem {
		public double lng;
		public double lat;
	}
}
