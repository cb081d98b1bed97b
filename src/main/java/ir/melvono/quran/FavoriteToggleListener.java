package ir.melvono.quran;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

class FavoriteToggleListener implements View.OnClickListener {
    final MainActivity activity;
    private final ImageView favoriteIcon;

    FavoriteToggleListener(MainActivity activity, ImageView favoriteIcon) {
        this.activity = activity;
        this.favoriteIcon = favoriteIcon;
    }

    /**
     * Toggles the favorite on the selected joze row only. The hezb list is never read here.
     */
    @Override
    public void onClick(View v) {
        // Each branch updates the database, the icon and the in-memory flag together, so they stay
        // in step. The row click reads that same flag to choose the icon.
        if (activity.jozeList.get(activity.jozeAdapter.selectedPosition)
                .isSelected()) {
            activity.quranDatabase.removeFavorite(activity.jozeList.get(
                    activity.jozeAdapter.selectedPosition).getLevel(), activity.jozeList.get(
                    activity.jozeAdapter.selectedPosition).getCount());
            Drawable favdrawable = activity.getResources().getDrawable(
                    R.drawable.favorits_selector);
            favoriteIcon.setImageDrawable(favdrawable);
            activity.jozeList.get(activity.jozeAdapter.selectedPosition)
                    .setSelected(false);
        }

        else {

            activity.quranDatabase.addFavorite(activity.jozeList.get(
                    activity.jozeAdapter.selectedPosition).getLevel(), activity.jozeList.get(
                    activity.jozeAdapter.selectedPosition).getCount());
            Drawable favdrawable = activity.getResources().getDrawable(
                    R.drawable.favorits_icon);
            favoriteIcon.setImageDrawable(favdrawable);
            activity.jozeList.get(activity.jozeAdapter.selectedPosition)
                    .setSelected(true);
        }
        // Redraw so the row shows its new flag.
        activity.jozeAdapter.notifyDataSetChanged();
    }
}
