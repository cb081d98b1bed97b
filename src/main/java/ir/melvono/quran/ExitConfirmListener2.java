/*
 * Dialog button handler that finishes the host tag screen, so confirming the dialog closes that
 * activity.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class ExitConfirmListener2 implements DialogInterface.OnClickListener {
    final TagActivity_main host;

    ExitConfirmListener2(TagActivity_main host) {
        this.host = host;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        host.finish();

    }
}
