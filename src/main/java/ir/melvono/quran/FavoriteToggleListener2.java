/*
 * Toggles the bookmark of the search-all result row selected in the current spinner list. It
 * updates the database, the favourite icon and the row's bookmarked flag together, so the adapter
 * redraws the row consistently.
 */
package ir.melvono.quran;

import android.view.View;



class FavoriteToggleListener2 implements View.OnClickListener {
    final SearchInAll activity;

    FavoriteToggleListener2(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The row's stored flag, not the database, decides the direction: a bookmarked row is
        // removed and any other row is added, both keyed by getEndIndex and getRecordId.
        if (activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).isBookmarked()) {
            activity.database.removeFavorite(activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getEndIndex(), activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getRecordId());
            activity.favoriteImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.favorits_selector));
            activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).setBookmarked(false);
        } else {
            activity.database.addFavorite(activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getEndIndex(), activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getRecordId());
            activity.favoriteImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.favorits_icon));
            activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).setBookmarked(true);
        }
        // Redraws the list so the row shows its new flag.
        activity.adapter.notifyDataSetChanged();
    }

}
