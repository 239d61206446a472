package gps.google;

import org.simpleframework.xml.Root;

/**
 * The geometry element of a geocode result. Nothing in it is read, so its content is skipped.
 */
@Root(name = "geometry", strict = false)
public class GeocodeGeometry {
}
