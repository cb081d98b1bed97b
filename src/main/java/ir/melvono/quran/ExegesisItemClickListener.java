/*
 * Makes the tapped exegesis the single loaded one in the settings dialog: every entry's loaded
 * flag is cleared, the tapped one is set and the adapter is refreshed. SettingDialogSaveListener
 * later saves the first loaded entry.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

class ExegesisItemClickListener implements AdapterView.OnItemClickListener {
    final SettingDialog activity;

    ExegesisItemClickListener(SettingDialog settingDialog) {
        this.activity = settingDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        for (int i = 0; i < this.activity.exegeses.size(); i++) {
            this.activity.exegeses.get(i).setLoaded(false);
        }
        this.activity.exegeses.get(position).setLoaded(true);
        this.activity.listItemAdapter.notifyDataSetChanged();
    }
}
