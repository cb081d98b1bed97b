/*
 * Dialog button handler for a reciter row's dialog whose press does nothing; it only keeps the row
 * listener that created it.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ReciterRowClickListener owner;

    CancelClickListener(ReciterRowClickListener owner) {
        this.owner=owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing to do; the dialog closes itself
    }
}
