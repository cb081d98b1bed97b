/*
 * Positive-button handler for the error dialog built by SurehLoadClickListener when audio content
 * is missing; it reaches the activity through that parent listener and opens ContentManagement.
 */
package ir.melvono.quran;

import android.content.DialogInterface;
import android.content.Intent;

class ErrorDialogListener implements android.content.DialogInterface.OnClickListener {
    final SurehLoadClickListener parent;

    ErrorDialogListener(SurehLoadClickListener surehLoadClickListener) {
        this.parent = surehLoadClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.parent.activity.startActivity(new Intent(this.parent.activity, ContentManagement.class));
    }
}
