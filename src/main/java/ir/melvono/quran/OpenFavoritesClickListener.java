/*
 * Replaces TagActivity with FavoriteActivity: it starts the new screen and finishes the current
 * one, so Back does not return to TagActivity.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class OpenFavoritesClickListener implements View.OnClickListener {
    private final TagActivity activity;

    OpenFavoritesClickListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity, FavoriteActivity.class);
        activity.startActivity(myIntent);
        activity.finish();
    }
}
