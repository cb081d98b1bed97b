/*
 * Does the same as SettingDialogContentListener: it opens ContentManagement and finishes the
 * settings dialog, which removes the dialog from the back stack.
 */
package ir.melvono.quran;

import android.content.DialogInterface;
import android.content.Intent;

class SettingDialogOpenContentListener implements android.content.DialogInterface.OnClickListener {
    final SettingDialog activity;

    SettingDialogOpenContentListener(SettingDialog settingDialog) {
        this.activity = settingDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startActivity(new Intent(this.activity, ContentManagement.class));
        this.activity.finish();
    }
}
