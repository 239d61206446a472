/*
 * Loads two display strings from an XML asset through Simple and fills each missing one with the
 * app label. The open, the parse and the label lookup each fail quietly.
 */
package nn.htong.data;

import android.content.Context;

import java.io.InputStream;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.core.Persister;

/**
 * App settings from an asset, e.g. &lt;config&gt;&lt;Name&gt;..&lt;/Name&gt;&lt;HeaderName&gt;..&lt;/HeaderName&gt;&lt;/config&gt;.
 */
@Root(name = "config")
public class config {
	/** Title shown on the login screen. */
	@Element(name = "Name", required = false)
	public String Name;
	/** Window title of the login screen. */
	@Element(name = "HeaderName", required = false)
	public String HeaderName;

	/**
	 * Never null: a missing or unreadable asset, or a missing element, gives the app label.
	 */
	public static config fromAsset(Context ctx, String assetName) {
		config c = null;
		try {
			InputStream in = ctx.getAssets().open(assetName);
			try {
				// Non-strict read, so extra elements in the asset do not fail it.
				c = new Persister().read(config.class, in, false);
			} finally {
				in.close();
			}
		} catch (Exception e) {
		}
		// A failed open or parse leaves c null; a fresh object then lets both fields fall back to
		// the label.
		if (c == null) {
			c = new config();
		}
		String label = null;
		try {
			// If this lookup fails, label stays null, and a field missing from the asset then
			// stays null as well.
			label = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString();
		} catch (Exception e) {
		}
		if (c.Name == null) {
			c.Name = label;
		}
		if (c.HeaderName == null) {
			c.HeaderName = label;
		}
		return c;
	}
}
