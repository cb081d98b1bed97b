/*
 * Checkbox listener that switches the settings window in or out of full screen immediately and
 * stores the choice as the ShowFullScreen preference.
 */
package ir.melvono.quran;

import android.view.WindowManager;
import android.widget.CompoundButton;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

class FullScreenCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MainSettingActivity activity;

    FullScreenCheckListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked sets FLAG_FULLSCREEN. In the unchecked call the mask is FLAG_FULLSCREEN, and
        // setFlags changes only bits inside the mask, so that call clears full screen.
        if (isChecked) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(activity).edit();
        // The window change lasts only for this activity; the stored boolean keeps the choice for
        // later reads.
        editor.putBoolean("ShowFullScreen",isChecked);
        editor.apply();
    }
}
