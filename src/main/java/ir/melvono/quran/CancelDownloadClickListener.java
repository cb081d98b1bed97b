/*
 * Cancels a running download from the download screen. It stops polling, marks the item as not
 * downloaded in settings, removes the download from the system queue and closes the screen.
 */
package ir.melvono.quran;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;

import ir.melvono.util.AppSettings;

class CancelDownloadClickListener implements View.OnClickListener {
    final QuranDownloadManager manager;

    CancelDownloadClickListener(QuranDownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        // Clearing completed ends the poll loop at its next check.
        this.manager.completed = false;
        // The key joins downloadType and itemId, so type 2 and item 15 give "215".
        AppSettings.putString(this.manager.getBaseContext(), String.valueOf(this.manager.downloadType) + String.valueOf(this.manager.itemId), "0");
        ((DownloadManager) this.manager.getSystemService(Context.DOWNLOAD_SERVICE)).remove(this.manager.downloadId);
        this.manager.finish();
    }
}
