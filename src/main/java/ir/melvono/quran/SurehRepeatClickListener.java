/*
 * Opens QariMainSettingActivity for a result with request code 305, the same code
 * SurehSettingClickListener uses. It reaches SurehActivity through the SurehLoadClickListener that
 * created it.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class SurehRepeatClickListener implements View.OnClickListener {
    final SurehLoadClickListener parent;

    SurehRepeatClickListener(SurehLoadClickListener surehLoadClickListener) {
        this.parent = surehLoadClickListener;
    }

    @Override
    public void onClick(View view) {
        this.parent.activity.startActivityForResult(new Intent(this.parent.activity, QariMainSettingActivity.class), 305);
    }
}
