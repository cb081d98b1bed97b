/*
 * Stores the stop-at-sajdeh checkbox state as a boolean in default shared preferences. It is
 * written on every change.
 */
package ir.melvono.quran;

import android.widget.CompoundButton;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

class StopSajdehCheckListener implements CompoundButton.OnCheckedChangeListener {
    final QariMainSettingActivity activity;

    StopSajdehCheckListener(QariMainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.activity);
        SharedPreferences.Editor editor = sp.edit();
        // The key is spelled StopATSajdeh, and readers must use this exact casing.
        editor.putBoolean("StopATSajdeh", isChecked);
        editor.apply();
    }
}
