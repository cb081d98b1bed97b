/*
 * Click handler for MainActivity's favorite icon that toggles the selected joze or hezb row in or
 * out of favorites. It updates the database, the icon image and the row's selected flag together,
 * so all three stay in agreement.
 */
package ir.melvono.quran;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import ir.melvono.model.Surah;

class FavoriteToggleListener implements View.OnClickListener {
    final MainActivity activity;
    private final ImageView favoriteIcon;

    FavoriteToggleListener(MainActivity activity, ImageView favoriteIcon) {
        this.activity = activity;
        this.favoriteIcon = favoriteIcon;
    }

    /**
     * Toggles the favorite on the selected row of the shown list: joze in mode 2, hezb otherwise.
     */
    @Override
    public void onClick(View v) {
        // selectedPosition must be a valid row; the list's item click sets it when it opens the
        // panel that holds this icon.
        Surah row = activity.mode == 2 ? activity.jozeList.get(activity.jozeAdapter.selectedPosition)
                : activity.hezbList.get(activity.hezbAdapter.selectedPosition);
        if (row.isSelected()) {
            // A row with its selected flag set counts as a favorite. It is removed by level and
            // count, and the icon goes back to the plain selector.
            activity.quranDatabase.removeFavorite(row.getLevel(), row.getCount());
            Drawable favdrawable = activity.getResources().getDrawable(
                    R.drawable.favorits_selector);
            favoriteIcon.setImageDrawable(favdrawable);
            row.setSelected(false);
        }

        else {

            // Otherwise the row is stored under the same level and count pair, and the filled
            // favorite icon is shown.
            activity.quranDatabase.addFavorite(row.getLevel(), row.getCount());
            Drawable favdrawable = activity.getResources().getDrawable(
                    R.drawable.favorits_icon);
            favoriteIcon.setImageDrawable(favdrawable);
            row.setSelected(true);
        }
        (activity.mode == 2 ? activity.jozeAdapter : activity.hezbAdapter).notifyDataSetChanged();
    }
}
