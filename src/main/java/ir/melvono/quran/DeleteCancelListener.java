/*
 * Negative-button listener of the delete confirmation dialog; its empty body leaves the favorites
 * and their selection untouched.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final FavoriteActionCallback owner;

    DeleteCancelListener(FavoriteActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
