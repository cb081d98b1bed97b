/*
 * Dialog button listener for MainActivity whose click body is empty, so choosing that button
 * changes no state.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
