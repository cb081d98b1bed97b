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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // An unset "ShowQuran" counts as true.
        boolean z = PreferenceManager.getDefaultSharedPreferences(this.activity).getBoolean("ShowQuran", true);
        int i2 = 0;
        for (int i3 = 0; i3 < this.activity.translators.size(); i3++) {
            if (this.activity.translators.get(i3).isSelected()) {
                i2++;
            }
        }
        // With the Quran text hidden, the last selected translator cannot be deselected
        if (z || i2 > 1 || !this.activity.translators.get(i).isSelected()) {
            this.activity.translators.get(i).setSelected(!this.activity.translators.get(i).isSelected());
            this.activity.translatorAdapter.notifyDataSetChanged();
            return;
        }
        // The selection stays unchanged.
        org.holoeverywhere.widget.Toast.makeText(this.activity, R.string.select_one, org.holoeverywhere.widget.Toast.LENGTH_LONG).show();
    }
}
