/*
 * Maps a geocoding XML reply onto a status string and a list of results, and turns a raw XML
 * string into that object.
 */
package gps.google;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

@Root(name="GeocodeResponse")
public class GeocodeResponse {
	@Element(required = false)
	public String status;
	
 /**
  * Inline means each result element sits directly under the root; a reply with none leaves results
  * null.
  */
 @ElementList (inline=true, entry="result", name="result", required=false)    
 public List<GeocodeResult> results;
 
  // Deserialize the geocode response XML, null on failure
  public static GeocodeResponse fromString(String xml) {
      try {
          Serializer serializer = new Persister();
          // Non-strict reading skips elements that have no matching field instead of failing.
          return serializer.read(GeocodeResponse.class, xml, false);
      } catch (Exception e) {
          return null;
      }
  }	
	
}
