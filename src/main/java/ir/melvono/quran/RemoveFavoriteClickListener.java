package ir.melvono.quran;

import android.view.View;

class RemoveFavoriteClickListener implements View.OnClickListener {
    final FavoriteActivity activity;

    RemoveFavoriteClickListener(FavoriteActivity activity) {
        this.activity=activity;

    }


    @Override
    public void onClick(View v) {
        activity.dao.removeFavorite(activity.favorites.get(activity.adapter.selected).getEndIndex(),activity.favorites.get(activity.adapter.selected).getRecordId());
        activity.favorites.remove(activity.adapter.selected);
        activity.adapter.notifyDataSetChanged();
    }
}
