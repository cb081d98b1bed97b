/*
 * Dialog button handler with an empty body. The host reference it stores is never read here.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class DialogNoOpClickListener implements DialogInterface.OnClickListener {
    final AddLabelClickListener dialogHost;

    DialogNoOpClickListener(AddLabelClickListener dialogHost) {
        this.dialogHost = dialogHost;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
