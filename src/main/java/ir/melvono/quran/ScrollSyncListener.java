/*
 * Keeps MainActivity's seek bar in step with the home list: every scroll sets the progress to the
 * first visible row.
 */
package ir.melvono.quran;

import android.widget.AbsListView;

class ScrollSyncListener implements AbsListView.OnScrollListener {
    final MainActivity activity;

    ScrollSyncListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // This progress is set from code, not by the user, so SeekBarProgressListener only moves
        // the list and leaves the selection as it is.
        activity.suraSeek.setProgress(firstVisibleItem);

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

}
