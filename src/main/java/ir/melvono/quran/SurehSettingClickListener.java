/*
 * Opens QeraatSettingActivity for a result with request code 305, the same code that
 * SurehRepeatClickListener uses for its settings screen.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class SurehSettingClickListener implements View.OnClickListener {
    final SurehActivity activity;

    SurehSettingClickListener(SurehActivity surehActivity) {
        this.activity = surehActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, QeraatSettingActivity.class), 305);
    }
}
