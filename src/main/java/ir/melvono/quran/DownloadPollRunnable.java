package ir.melvono.quran;

import android.app.DownloadManager;
import android.database.Cursor;

/**
 * Repeatedly queries DownloadManager for downloadId and posts a percentage to the UI on every
 * pass. Stops on success or failure, on an exception, or when completed is cleared.
 */
class DownloadPollRunnable implements Runnable {
    final QuranDownloadManager manager;
    private final DownloadManager downloadManager;

    DownloadPollRunnable(QuranDownloadManager manager, DownloadManager downloadManager) {
        this.manager = manager;
        this.downloadManager = downloadManager;
    }

    @Override
    public void run() {
        // Set before the loop so it runs at least once; the cancel listener clears it to stop
        // polling.
        this.manager.completed = true;
        Cursor cursor = null;
        try {
            while (this.manager.completed) {
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(this.manager.downloadId);
                cursor = this.downloadManager.query(q);
                cursor.moveToFirst();
                int bytesDownloaded = cursor.getInt(cursor.getColumnIndex("bytes_so_far"));
                int totalBytes = cursor.getInt(cursor.getColumnIndex("total_size"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    this.manager.completed = false;
                }
                // 100L makes the product a long. For example, 150,000,000 of 200,000,000 bytes
                // gives 75 with no int overflow. A total of zero throws ArithmeticException, which
                // ends polling in the catch.
                this.manager.runOnUiThread(new DownloadProgressUiUpdate(this, (int) (bytesDownloaded * 100L / totalBytes)));
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing again after a normal pass does nothing.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
