package gps;

/**
 * Settings shared by the geocoding clients.
 */
public class Geo {
	/** Read timeout of a geocoding request, in seconds. */
	public static int MAX_GEO_TIMEOUT = 10;
}
