/*
 * Syncs TagActivity's bottom bar with its list as it scrolls. The bar gets the seek position, a
 * title naming the sureh, ayeh and Joze value of the first visible item, and a star icon showing
 * whether that item is bookmarked.
 */
package ir.melvono.quran;

import android.widget.AbsListView;

class TagScrollListener implements AbsListView.OnScrollListener {
    private final TagActivity activity;

    TagScrollListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        try {
            // skipScroll plays the role seekUpdating has in SurehScrollListener: it skips
            // one sync and is cleared on every call.
            if (!activity.skipScroll) {
                String sname;
                // Only "en" gets the English sureh title; every other language gets getSuraTitle.
                if (activity.lang.equals("en")) {
                    sname = activity.items.get(activity.listView.getFirstVisiblePosition()).getSuraTitleEn();
                } else {
                    sname = activity.items.get(activity.listView.getFirstVisiblePosition()).getSuraTitle();
                }

                // Progress is the first visible position, so the Joze value and the star icon below
                // follow the same item as the sureh name and ayeh.
                activity.suraSeekBar.setProgress(activity.listView.getFirstVisiblePosition());
                // Example: first visible position 4, record id 7 and sureh title S give the Sureh
                // label, " S , ", the Ayeh label, " 7 , ", then the Joze label and the
                // getAyaNumber of item 4.
                activity.ayehNameTitle.setText(activity.getResources().getString(R.string.Sureh)
                        + " " + sname + " , "
                        + activity.getResources().getString(R.string.Ayeh) + " "
                        + activity.items.get(activity.listView
                        .getFirstVisiblePosition()).getRecordId() + " , "
                        + activity.getResources().getString(R.string.Joze) + " "
                        + activity.items.get(activity.suraSeekBar
                        .getProgress()).getAyaNumber());
                // bottombar_1_star marks a bookmarked item and bottombar_1 any other.
                if (activity.items.get(activity.suraSeekBar.getProgress())
                        .isBookmarked()) {
                    activity.imageView.setImageDrawable(activity
                            .getResources().getDrawable(
                                    R.drawable.bottombar_1_star));
                } else {
                    activity.imageView.setImageDrawable(activity
                            .getResources().getDrawable(
                                    R.drawable.bottombar_1));
                }
            }
            // An exception, such as get on an empty items list, is swallowed by the empty catch
            // and leaves the title and icon unchanged.
            activity.skipScroll = false;
        } catch (Exception e) {

        }

    }
}
