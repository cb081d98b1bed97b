/*
 * Closes the download screen on click. Any running download and its poller are left as they are.
 */
package ir.melvono.quran;

import android.view.View;

class DownloadCloseClickListener implements View.OnClickListener {
    final QuranDownloadManager manager;

    DownloadCloseClickListener(QuranDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        this.manager.finish();
    }
}
