/*
 * Makes the tapped language the single loaded one in the settings dialog: every entry's loaded
 * flag is cleared, the tapped one is set and the adapter is refreshed. SettingDialogSaveListener
 * later saves the first loaded language.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    final SettingDialog activity;

    LanguageItemClickListener(SettingDialog settingDialog) {
        this.activity = settingDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        for (int i = 0; i < this.activity.languages.size(); i++) {
            this.activity.languages.get(i).setLoaded(false);
        }
        this.activity.languages.get(position).setLoaded(true);
        this.activity.listItemAdapter.notifyDataSetChanged();
    }
}
