/*
 * Saves the settings dialog's current choice to the default shared preferences and closes the
 * dialog, with the preference chosen by the dialog's type. Translators stores the ids of the
 * selected translators as a string set under "Translators". Tafsir stores a value from the first
 * loaded exegesis under "mexegesis". Language stores a value from the first loaded language under
 * "Lang". After a tap, the dialog's item listeners leave a single exegesis or language loaded, so
 * the first match is the chosen one.
 */
package ir.melvono.quran;

import android.view.View;

import java.util.HashSet;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

class SettingDialogSaveListener implements View.OnClickListener {
    final SettingDialog activity;

    SettingDialogSaveListener(SettingDialog settingDialog) {
        this.activity = settingDialog;
    }

    @Override
    public void onClick(View view) {
        // One counter serves whichever branch runs, and each click runs at most one branch.
        int i = 0;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
        String value;
        switch (this.activity.dialogType) {
            case Translators:
                try {
                    // A fresh set is built on each save, so deselected translators drop out
                    // instead of staying from the previous selection.
                    this.activity.selectedTranslators = new HashSet<>();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                while (i < this.activity.translators.size()) {
                    if (this.activity.translators.get(i).isSelected()) {
                        this.activity.selectedTranslators.add(String.valueOf(this.activity.translators.get(i).getTranslationId()));
                    }
                    i++;
                }
                edit.putStringSet("Translators", this.activity.selectedTranslators);
                edit.apply();
                break;
            case Tafsir:
                // Stays empty when no exegesis is loaded, and the empty string is then saved.
                value = "";
                while (i < this.activity.exegeses.size()) {
                    if (this.activity.exegeses.get(i).isLoaded()) {
                        value = String.valueOf(this.activity.exegeses.get(i).getSuraNumber());
                        break;
                    }
                    i++;
                }
                edit.putString("mexegesis", value);
                edit.apply();
                break;
            case Language:
                // As with exegesis, an empty string is saved when no language is loaded.
                value = "";
                while (i < this.activity.languages.size()) {
                    if (this.activity.languages.get(i).isLoaded()) {
                        value = String.valueOf(this.activity.languages.get(i).getMessage());
                        break;
                    }
                    i++;
                }
                edit.putString("Lang", value);
                edit.apply();
                break;
        }
        // Finishes for every dialog type, even one that no case matches and that saves nothing.
        this.activity.finish();
    }
}
