/*
 * Checkbox listener that stores its state as the ShowAnnotation preference on every change; it
 * updates nothing on screen by itself.
 */
package ir.melvono.quran;

import android.widget.CompoundButton;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

class ShowAnnotationCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MainSettingActivity activity;

    ShowAnnotationCheckListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("ShowAnnotation", isChecked);
        // apply commits in the background, so the checkbox responds at once.
        editor.apply();

    }
}
