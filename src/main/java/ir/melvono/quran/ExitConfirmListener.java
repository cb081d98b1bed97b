/*
 * Dialog button listener for MainActivity that ends the whole process with status 0 through
 * System.exit, not just the current activity.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        System.exit(0);
    }
}
