/*
 * Polls DownloadManager for the row of manager.downloadId in a loop on whatever thread runs it.
 * After each pass it prints the status to standard output and posts a whole percentage to the UI
 * thread. The completed flag is shared with the cancel listener. The loop ends when the status is
 * successful or failed, when completed is cleared elsewhere, or when an exception is caught.
 */
package ir.melvono.quran;

import android.app.DownloadManager;
import android.database.Cursor;

class DownloadPollRunnableDebug implements Runnable {
    final QuranDownloadManager manager;
    private final DownloadManager downloadManager;

    DownloadPollRunnableDebug(QuranDownloadManager manager, DownloadManager downloadManager) {
        this.manager = manager;
        this.downloadManager = downloadManager;
    }

    @Override
    public void run() {
        // Set before the loop so that at least one pass runs.
        this.manager.completed = true;
        Cursor cursor = null;
        try {
            while (this.manager.completed) {
                DownloadManager.Query q = new DownloadManager.Query();
                q.setFilterById(this.manager.downloadId);
                cursor = this.downloadManager.query(q);
                cursor.moveToFirst();
                // Debug output only. The same column is read again below for the check.
                System.out.println(cursor.getInt(cursor.getColumnIndex("status")));
                int bytesDownloaded = cursor.getInt(cursor.getColumnIndex("bytes_so_far"));
                int totalBytes = cursor.getInt(cursor.getColumnIndex("total_size"));
                int status = cursor.getInt(cursor.getColumnIndex("status"));
                if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
                    this.manager.completed = false;
                }
                // The product is taken in long so large files don't overflow. For example,
                // 50,000,000 of 200,000,000 bytes gives 25. A total of 0 throws
                // ArithmeticException, which the catch turns into the end of polling. The final
                // pass still posts its percentage.
                this.manager.runOnUiThread(new DownloadProgressUiUpdateDebug(this, (int) (bytesDownloaded * 100L / totalBytes)));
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
