/*
 * Stand-in for the outside geocoding client (daum). It geocodes through the project's own address
 * search (gps.htong.aiService) instead of the outside service.
 */
package gps.daum;

import gps.htong.aiItem;
import gps.htong.aiResult;
import gps.htong.aiService;
import gps.htong.itOnAiSearched;

public class daumService {
	/**
	 * Splits addr ("sido gugun dong [bunji..]") on blanks and calls cb once, on a worker thread,
	 * with the hits' coordinates, or with null when the search failed.
	 */
	public void getAddrLonLat(String addr, final daumRun cb) {
		String[] p = addr.trim().split("\\s+", 4);
		new aiService().jfind(p.length > 0 ? p[0] : null, p.length > 1 ? p[1] : null, p.length > 2 ? p[2] : null,
				p.length > 3 ? p[3] : null, new itOnAiSearched() {
					@Override
					public void onSearched(aiResult result) {
						daumGeoResult r = null;
						if (result != null) {
							r = new daumGeoResult();
							for (aiItem i : result.mItems) {
								daumGeoResult.geoItem g = new daumGeoResult.geoItem();
								g.lng = i.mLon;
								g.lat = i.mLat;
								r.item.add(g);
							}
						}
						cb.run(r);
					}
				});
	}
}
