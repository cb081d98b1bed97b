/*
 * Dialog button handler bound to the favorites activity whose press does nothing beyond the
 * dialog's own closing.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final FavoriteActivity activity;

    DismissClickListener(FavoriteActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes itself
    }
}
