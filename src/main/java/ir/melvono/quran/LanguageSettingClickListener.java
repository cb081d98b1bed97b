/*
 * Opens SettingDialog as a single-choice list of interface languages, titled from resources, and
 * waits for the choice under request code 1000.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

import ir.melvono.util.DialogType;

class LanguageSettingClickListener implements View.OnClickListener {
    final MainSettingActivity activity;

    LanguageSettingClickListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SettingDialog.class);
        intent.putExtra("Title", activity.getResources().getString(R.string.Interface_Language));
        intent.putExtra("Type", DialogType.Language);
        intent.putExtra("MultiSelect", false);
        // Code 1000 separates this result from the exegesis (1001) and translation (1002) dialogs
        // that the same settings screen starts.
        activity.startActivityForResult(intent, 1000);
    }
}
