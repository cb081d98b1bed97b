/*
 * Finishes the download screen when a dialog button is pressed. It ignores which button, so every
 * button it is set on acts the same.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class DownloadDialogDismissListener implements DialogInterface.OnClickListener {
    final QuranDownloadManager manager;

    DownloadDialogDismissListener(QuranDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.manager.finish();
    }
}
