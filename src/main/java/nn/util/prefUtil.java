/*
 * Stores and reads single boolean preferences. commit writes to disk before it returns, and a
 * missing key gives def.
 */
package nn.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes the app's default SharedPreferences, the same store the Option screen uses.
 */
public class prefUtil {
	public static void save(Context ctx, String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(ctx).edit().putBoolean(key, value).commit();
	}

	public static boolean getBoolean(Context ctx, String key, boolean def) {
		return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(key, def);
	}
}
