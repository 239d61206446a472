/*
 * Maps one address component element; strict = false lets unmapped children pass without failing
 * the read.
 */
package gps.google;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * One address_component of a geocode result: its short name and its type tags.
 */
@Root(name = "address_component", strict = false)
public class GeocodeAddressComponent {
	@Element(required = false)
	public String short_name;
	/**
	 * Each repeated type child lands here directly, with no wrapping element; the field has no
	 * initializer.
	 */
	@ElementList(inline = true, entry = "type", required = false)
	public List<String> types;
}
