/*
 * Dialog button handler that finishes the favorites activity, so pressing it closes the whole
 * screen and not just the dialog.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class CloseClickListener2 implements DialogInterface.OnClickListener {
    final FavoriteActivity activity;

    CloseClickListener2(FavoriteActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
