/*
 * Callback that gets the preference and the picked colour as an opaque ARGB int.
 */
package nn.custom.pref;

import android.preference.Preference;

/**
 * Told the colour picked in a ColorPickerDialogPreference.
 */
public interface OnPreferenceColorChangedListener {
	void colorChanged(Preference pref, int newValue);
}
