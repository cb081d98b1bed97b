/*
 * Dialog button listener whose click does nothing; it only holds the AddLabelClickListener it was
 * given.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class ActionDialogNoOpListener implements DialogInterface.OnClickListener {
    final AddLabelClickListener owner;

    ActionDialogNoOpListener(AddLabelClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
