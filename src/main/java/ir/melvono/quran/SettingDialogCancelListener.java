/*
 * Cancel button of the settings dialog: it finishes the dialog without writing any preference,
 * unlike SettingDialogSaveListener.
 */
package ir.melvono.quran;

import android.view.View;

class SettingDialogCancelListener implements View.OnClickListener {
    final SettingDialog activity;

    SettingDialogCancelListener(SettingDialog settingDialog) {
        this.activity = settingDialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
