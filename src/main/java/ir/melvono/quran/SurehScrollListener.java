/*
 * Keeps suraSeekBar and the favorite button in step with SurehActivity's ayeh list as it scrolls.
 */
package ir.melvono.quran;

import android.widget.AbsListView;

class SurehScrollListener implements AbsListView.OnScrollListener {
    private final SurehActivity activity;

    SurehScrollListener(SurehActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        try {
            if (!activity.seekUpdating) {
                // Progress is the record id of the first visible ayeh, not its list position.
                int p = activity.ayehList.get(activity.ayehListView.getFirstVisiblePosition()).getRecordId();
                activity.suraSeekBar.setProgress(p);
                // The icon follows the selected ayeh, not the first visible one. With
                // selectedPosition -1, get throws, the empty catch swallows it and the icon stays
                // as it was.
                if (activity.ayehList.get(activity.ayehAdapter.selectedPosition).isBookmarked()) {
                    activity.favoriteButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.favorits_icon));
                } else {
                    activity.favoriteButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.favorits_selector));
                }

            }
            activity.seekUpdating = false;
        } catch (Exception e) {

        }
    }
}
