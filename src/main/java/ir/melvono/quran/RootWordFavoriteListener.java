/*
 * Toggles the bookmark of the selected root-and-word result verse through bookmarkSource, then
 * updates the favourite icon and the verse's in-memory flag.
 */
package ir.melvono.quran;

import android.view.View;

import ir.melvono.model.Verse;

class RootWordFavoriteListener implements View.OnClickListener {
    final SearchInRootAndWords activity;

    RootWordFavoriteListener(SearchInRootAndWords activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The verse's own flag picks the direction: bookmarked verses are removed and others
        // added, both keyed by getEndIndex and getRecordId. The flag is set after the call, so the
        // list redraw below shows the new state.
        if (((Verse) activity.verses.get(activity.adapter.selectedPosition)).isBookmarked()) {
            activity.bookmarkSource.removeFavorite(((Verse) activity.verses.get(activity.adapter.selectedPosition)).getEndIndex(), ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getRecordId());
            activity.favoriteImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.favorits_selector));
            ((Verse) activity.verses.get(activity.adapter.selectedPosition)).setBookmarked(false);
        } else {
            activity.bookmarkSource.addFavorite(((Verse) activity.verses.get(activity.adapter.selectedPosition)).getEndIndex(), ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getRecordId());
            activity.favoriteImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.favorits_icon));
            ((Verse) activity.verses.get(activity.adapter.selectedPosition)).setBookmarked(true);
        }
        // Refreshes the list so the row shows the new bookmark state.
        activity.adapter.notifyDataSetChanged();
    }

}
