/*
 * Checkbox listener for showing the Arabic text that saves the ShowQuran preference. It refuses to
 * turn the text off while the Translators set is empty. Checking is always saved, and unchecking
 * is saved only when at least one translator is stored.
 */
package ir.melvono.quran;

import android.widget.CompoundButton;

import java.util.Set;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;
import org.holoeverywhere.widget.Toast;

class ShowQuranCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MainSettingActivity activity;
    private final SharedPreferences preferences;

    ShowQuranCheckListener(MainSettingActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        try {

            // If the Translators set is missing, null comes back and cm.size() throws. The catch
            // then prints the exception and nothing is saved.
            Set<String> cm = preferences.getStringSet("Translators", null);
            String[] values = cm.toArray(new String[cm
                    .size()]);
            if (cm.size() <= 0) {
                // Arabic text can't be hidden while no translation is selected
                if (!isChecked) {
                    // The toggle is forced back on and a toast asks the user to select one, so no
                    // false value is written.
                    activity.displayArabicToggle.setChecked(true);
                    Toast.makeText(activity, R.string.select_one,
                            Toast.LENGTH_LONG).show();
                } else {
                    // Turning the text on is allowed even with no translator chosen.
                    SharedPreferences.Editor editor = PreferenceManager
                            .getDefaultSharedPreferences(activity).edit();
                    editor.putBoolean("ShowQuran", isChecked);
                    editor.apply();
                }
            } else {
                // With at least one translator chosen, either state is saved as given.
                SharedPreferences.Editor editor = PreferenceManager
                        .getDefaultSharedPreferences(activity).edit();
                editor.putBoolean("ShowQuran", isChecked);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
