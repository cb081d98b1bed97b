/*
 * Dialog button handler for the tag screen whose click does nothing, so pressing the button only
 * lets the dialog close.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final TagActivity_main host;

    DialogDismissListener(TagActivity_main host) {
        this.host = host;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
