/*
 * Toggles the favorite state of the ayeh selected in SurehActivity, keeping the data source, the
 * favorite button icon and the ayeh's in-memory flag in step.
 */
package ir.melvono.quran;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
    private final SurehActivity activity;

    FavoriteClickListener(SurehActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The in-memory flag, not the data source, decides whether this click removes or adds the
        // favorite.
        if (activity.ayehList.get(activity.ayehAdapter.selectedPosition).isBookmarked()) {
            activity.ayehDataSource.removeFavorite(activity.surehId, activity.ayehList.get(activity.ayehAdapter.selectedPosition).getRecordId());
            activity.favoriteButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.favorits_selector));
            activity.ayehList.get(activity.ayehAdapter.selectedPosition).setBookmarked(false);
        } else {
            activity.ayehDataSource.addFavorite(activity.surehId, activity.ayehList.get(activity.ayehAdapter.selectedPosition).getRecordId());
            activity.favoriteButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.favorits_icon));
            activity.ayehList.get(activity.ayehAdapter.selectedPosition).setBookmarked(true);
        }
        // Redraws the list so the row shows the new flag; favorits_icon marks a favorite, as in
        // SurehScrollListener.
        activity.ayehAdapter.notifyDataSetChanged();
    }
}
