/*
 * Toggles the favorite state of the tag item selected in TagActivity, updating the database, the
 * given image and the item's in-memory flag together.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.ImageView;

class TagFavoriteClickListener implements View.OnClickListener {
    private final TagActivity activity;
    /**
     * The image is fixed at construction and need not be the clicked view, which is ignored.
     */
    private final ImageView image;

    TagFavoriteClickListener(TagActivity activity, ImageView image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        // The in-memory flag picks the branch. The database key is getEndIndex as the sureh id and
        // getRecordId as the ayeh id, the pair the other Tag listeners send as "SID" and "AID".
        if (activity.items.get(activity.adapter.selectedPosition).isBookmarked()) {
            activity.database.removeFavorite(
                    activity.items.get(
                            activity.adapter.selectedPosition)
                            .getEndIndex(), activity.items
                            .get(activity.adapter.selectedPosition).getRecordId());
            image.setImageDrawable(activity
                    .getResources().getDrawable(
                            R.drawable.favorits_selector));

            activity.items.get(activity.adapter.selectedPosition).setBookmarked(false);
        } else {
            activity.database.addFavorite(
                    activity.items.get(
                            activity.adapter.selectedPosition)
                            .getEndIndex(), activity.items
                            .get(activity.adapter.selectedPosition).getRecordId());
            image.setImageDrawable(activity
                    .getResources().getDrawable(
                            R.drawable.favorits_icon));
            activity.items.get(activity.adapter.selectedPosition).setBookmarked(true);
        }
        activity.adapter.notifyDataSetChanged();
    }
}
