/*
 * Turns the search server's XML reply into a list of hits; from is the single entry point and maps
 * any parse failure to null.
 */
package gps.htong;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

/**
 * Answer of the address search server: &lt;aiResult&gt;&lt;item&gt;..&lt;/item&gt;..&lt;/aiResult&gt;, one aiItem a hit.
 */
@Root(name = "aiResult")
public class aiResult {
	/**
	 * Starts as an empty list; the reader fills it from the item elements that sit directly under
	 * the root.
	 */
	@ElementList(required = false, inline = true, entry = "item")
	public List<aiItem> mItems = new ArrayList<aiItem>();

	/**
	 * @return null when xml is not an aiResult
	 */
	public static aiResult from(String xml) {
		try {
			// The final false turns off strict mode, so elements this class does not map are
			// ignored instead of failing the read.
			return new Persister().read(aiResult.class, xml, false);
		} catch (Exception e) {
			return null;
		}
	}
}
