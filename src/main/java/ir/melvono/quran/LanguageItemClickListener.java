package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

/**
 * Single-choice handler: clears every loaded flag, then sets only the clicked language.
 */
class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    final SettingDialog activity;

    LanguageItemClickListener(SettingDialog settingDialog) {
        this.activity = settingDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        for (int i2 = 0; i2 < this.activity.languages.size(); i2++) {
            this.activity.languages.get(i2).setLoaded(false);
        }
        this.activity.languages.get(i).setLoaded(true);
        this.activity.listItemAdapter.notifyDataSetChanged();
    }
}
