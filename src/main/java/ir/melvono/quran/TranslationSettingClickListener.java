/*
 * Opens SettingDialog for choosing translators, titled Select_Translation, with the result
 * returning under request code 1002.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

import ir.melvono.util.DialogType;

class TranslationSettingClickListener implements View.OnClickListener {
    final MainSettingActivity activity;

    TranslationSettingClickListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SettingDialog.class);
        intent.putExtra("Title", activity.getResources().getString(
                R.string.Select_Translation));
        intent.putExtra("Type", DialogType.Translators);
        // Of the three setting dialogs started here, only this one passes MultiSelect true, so
        // more than one entry can be picked.
        intent.putExtra("MultiSelect", true);
        activity.startActivityForResult(intent, 1002);
    }
}
