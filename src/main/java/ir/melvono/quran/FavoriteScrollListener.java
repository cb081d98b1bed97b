/*
 * Keeps the favorites screen's header in step with the list as it scrolls. For the first visible
 * row it moves the seek bar, writes a title made of the sura, aya and joze labels, and swaps the
 * star icon by bookmark state. The activity's skipScroll flag suppresses exactly one such update
 * and is then cleared.
 */
package ir.melvono.quran;

import android.widget.AbsListView;

class FavoriteScrollListener implements AbsListView.OnScrollListener {
    final FavoriteActivity activity;

    FavoriteScrollListener(FavoriteActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Any exception, such as an index past the end of an empty favorites list, is swallowed,
        // and in that case skipScroll is left as it was.
        try {
            // When skipScroll is set the header keeps its text for this callback; the flag is
            // reset below in either case, so only one event is skipped.
            if (!activity.skipScroll) {
                String name;
                if (activity.language.equals("en")) {
                    name = activity.favorites.get(activity.listView.getFirstVisiblePosition()).getSuraTitleEn();
                } else
                    name = activity.favorites.get(activity.listView.getFirstVisiblePosition()).getSuraTitle();
                // Set first because the later lookups read the row back through
                // seekBar.getProgress(); they index the same row as the first visible position
                // unless the bar clamps the value.
                activity.seekBar.setProgress(activity.listView.getFirstVisiblePosition());
                activity.titleView.setText(activity.getResources().getString(R.string.Sureh) + " "
                        + name + " , " + activity.getResources().getString(R.string.Ayeh) + " "
                        + String.valueOf(activity.favorites.get(activity.listView.getFirstVisiblePosition()).getRecordId() + " , "
                        + activity.getResources().getString(R.string.Joze) + " " + activity.favorites.get(activity.seekBar.getProgress()).getAyaNumber()));
                if (activity.favorites.get(activity.seekBar.getProgress()).isBookmarked())
                    activity.starView.setImageDrawable(activity.getResources().getDrawable(R.drawable.bottombar_1_star));
                else
                    activity.starView.setImageDrawable(activity.getResources().getDrawable(R.drawable.bottombar_1));
            }
            activity.skipScroll = false;
        }catch(Exception e){}
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
