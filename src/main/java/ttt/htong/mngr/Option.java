/*
 * Shows the preference screen from R.xml.option and gives the color preferences a picker dialog. A
 * click on a key listed in COLOR_PREFERENCES opens the picker with the stored color or its
 * default. colorChanged writes the chosen int to the default SharedPreferences and shows it as the
 * summary.
 */
package ttt.htong.mngr;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import java.util.HashMap;
import java.util.Map;

import nn.custom.pref.ColorPickerDialogPreference;
import nn.custom.pref.OnPreferenceColorChangedListener;
import nn.util.logUtil;

public class Option extends PreferenceActivity{
	private SharedPreferences mSharedPreferences;

	/**
	 * Maps each color preference key to its default from Global.List.Color, read when onCreate
	 * runs. Only keys in this map get the picker.
	 */
	private Map<String,Integer> COLOR_PREFERENCES;
	
	private void initializeMaps() {
		COLOR_PREFERENCES = new HashMap<String,Integer>() 
		{
			{
				put("pf_ord_default", Global.List.Color.None);
				put("pf_ord_delivery", Global.List.Color.Delivery);
				put("pf_ord_complete", Global.List.Color.Complete);
				put("pf_ord_card", Global.List.Color.Card);
				put("pf_ord_cancel", Global.List.Color.Cancel);
				put("pf_store_disable", Global.List.Color.StoreDisable);
				put("pf_ord_chasn", Global.List.Color.ChgAsign);
				put("pf_ord_pack", Global.List.Color.Pack);
				put("pf_ord_pickup", Global.List.Color.Pickup);
				put("pf_pickupline", Global.List.Color.MapPickupLine);
			}
		};
	}
	    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

        try {
    		mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    		addPreferencesFromResource(R.xml.option);

    		// The map is filled last, so if an earlier step throws, the exception is only logged
    		// and the map stays unset.
    		initializeMaps();
    		
		} catch (Exception e) {
			logUtil.w("Option", e);
		}
    }
    
	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, final Preference preference) {
		super.onPreferenceTreeClick(preferenceScreen, preference);
		String key = preference.getKey();
		if (isColorPreference(key)) {
			new ColorPickerDialogPreference(this,colorChanged, preference,
					mSharedPreferences.getInt(key, COLOR_PREFERENCES.get(key))).show();
		}
		// Returning false leaves the click to the default handling, including for color keys.
		return false;
	}

	OnPreferenceColorChangedListener colorChanged = new OnPreferenceColorChangedListener() {

		@Override
		public void colorChanged(Preference pref, int newValue) {
			// commit writes synchronously. The summary uses %X, so 0xFFFF0000 shows as FFFF0000.
			mSharedPreferences.edit().putInt(pref.getKey(), newValue).commit();
			findPreference(pref.getKey()).setSummary(
					"색: " + String.format("%X", newValue)); // 보여주기용
		}
	};

	private boolean isColorPreference(String key) {
		// Colour palette preferences are added to a specific hash map
		if (COLOR_PREFERENCES.containsKey(key)) {
			return true;
		}
		return false;
	}
}
