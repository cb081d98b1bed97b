/*
 * Applies one polled percentage to the download screen's progress bar and label. It is posted to
 * the UI thread by DownloadPollRunnable.
 */
package ir.melvono.quran;

class DownloadProgressUiUpdate implements Runnable {
    final DownloadPollRunnable poller;
    private final int percent;

    DownloadProgressUiUpdate(DownloadPollRunnable poller, int percent) {
        this.poller = poller;
        this.percent = percent;
    }

    @Override
    public void run() {
        // A value of 0 leaves the bar indeterminate and the label unchanged until the first whole
        // percent arrives.
        if (this.percent >= 1) {
            this.poller.manager.progressBar.setIndeterminate(false);
            this.poller.manager.progressBar.setProgress(this.percent);
            this.poller.manager.progressText.setText(String.valueOf(this.percent) + "%");
        }
    }
}
