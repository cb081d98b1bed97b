/*
 * No-button handler for the tag delete dialog. Its click does nothing, so selections and the
 * action mode stay as they are.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class TagDeleteCancelListener implements DialogInterface.OnClickListener {
    final TagActionModeCallback host;

    TagDeleteCancelListener(TagActionModeCallback host) {
        this.host = host;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
