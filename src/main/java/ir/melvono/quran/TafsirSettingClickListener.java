/*
 * Opens SettingDialog as a single-choice exegesis list titled Select_Exegesis, with the result
 * returning under request code 1001.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

import ir.melvono.util.DialogType;

class TafsirSettingClickListener implements View.OnClickListener {
    final MainSettingActivity activity;

    TafsirSettingClickListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SettingDialog.class);
        intent.putExtra("Title", activity.getResources().getString(
                R.string.Select_Exegesis));
        intent.putExtra("Type", DialogType.Tafsir);
        // MultiSelect false limits the dialog to one exegesis, unlike the translator dialog, which
        // allows several.
        intent.putExtra("MultiSelect", false);
        activity.startActivityForResult(intent, 1001);
    }
}
