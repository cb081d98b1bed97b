/*
 * Toggles a translator's selection in the settings dialog, but keeps at least one translator
 * selected while the Quran text itself is hidden. It counts the translators currently selected and
 * reads the ShowQuran preference, which defaults to true when it has never been set.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

import org.holoeverywhere.preference.PreferenceManager;

class ShowQuranItemClickListener implements AdapterView.OnItemClickListener {
    final SettingDialog activity;

    ShowQuranItemClickListener(SettingDialog settingDialog) {
        this.activity = settingDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        boolean showQuran = PreferenceManager.getDefaultSharedPreferences(this.activity).getBoolean("ShowQuran", true);
        // For example, with ShowQuran false and one translator selected, a tap on that translator
        // fails all three tests and shows the toast, while a tap on any unselected translator
        // still turns it on.
        int selectedCount = 0;
        for (int i = 0; i < this.activity.translators.size(); i++) {
            if (this.activity.translators.get(i).isSelected()) {
                selectedCount++;
            }
        }
        // With the Quran text hidden, the last selected translator cannot be deselected
        if (showQuran || selectedCount > 1 || !this.activity.translators.get(position).isSelected()) {
            this.activity.translators.get(position).setSelected(!this.activity.translators.get(position).isSelected());
            this.activity.translatorAdapter.notifyDataSetChanged();
            return;
        }
        // The selection stays unchanged.
        org.holoeverywhere.widget.Toast.makeText(this.activity, R.string.select_one, org.holoeverywhere.widget.Toast.LENGTH_LONG).show();
    }
}
