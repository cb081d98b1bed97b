/*
 * Removes the selected favorite from the database by its end index and record ID, drops it from
 * the in-memory list and refreshes the adapter.
 */
package ir.melvono.quran;

import android.view.View;

class RemoveFavoriteClickListener implements View.OnClickListener {
    final FavoriteActivity activity;

    RemoveFavoriteClickListener(FavoriteActivity activity) {
        this.activity=activity;

    }


    @Override
    public void onClick(View v) {
        activity.database.removeFavorite(activity.favorites.get(activity.adapter.selectedPosition).getEndIndex(),activity.favorites.get(activity.adapter.selectedPosition).getRecordId());
        // Removal is by position, so the database call above has to read the row before it leaves
        // the list.
        activity.favorites.remove(activity.adapter.selectedPosition);
        activity.adapter.notifyDataSetChanged();
    }
}
