/*
 * Stand-in for the outside geocoding client (daum): its result callback.
 */
package gps.daum;

public interface daumRun {
	/**
	 * @param result null or an empty item list when the address was not found
	 */
	void run(daumGeoResult result);
}
