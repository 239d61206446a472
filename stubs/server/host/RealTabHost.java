package host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Part of the Android host's stand-in: Robolectric's own TabHost shadow keeps tabs in a list and never
 * adds their indicators to the TabWidget, which the tab screens walk. This empty shadow (named in
 * robolectric.properties) lets the platform's own TabHost code run, as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    /** The same for TabHost.TabSpec, whose indicators and contents the real TabHost builds. */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
