// Stand-in for HoloEverywhere's PreferenceManager: the platform default preferences (the same store
// as android.preference.PreferenceManager) seen through the holo SharedPreferences name.
package org.holoeverywhere.preference;

import android.content.Context;

import java.util.Map;
import java.util.Set;

public class PreferenceManager {
	public static SharedPreferences getDefaultSharedPreferences(Context context) {
		final android.content.SharedPreferences p =
				android.preference.PreferenceManager.getDefaultSharedPreferences(context);
		return new SharedPreferences() {
			public Map<String, ?> getAll() { return p.getAll(); }
			public String getString(String key, String defValue) { return p.getString(key, defValue); }
			public Set<String> getStringSet(String key, Set<String> defValues) { return p.getStringSet(key, defValues); }
			public int getInt(String key, int defValue) { return p.getInt(key, defValue); }
			public long getLong(String key, long defValue) { return p.getLong(key, defValue); }
			public float getFloat(String key, float defValue) { return p.getFloat(key, defValue); }
			public boolean getBoolean(String key, boolean defValue) { return p.getBoolean(key, defValue); }
			public boolean contains(String key) { return p.contains(key); }
			public Editor edit() { return p.edit(); }
			public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { p.registerOnSharedPreferenceChangeListener(l); }
			public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { p.unregisterOnSharedPreferenceChangeListener(l); }
		};
	}
}
