/*
 * Replaces MainActivity with FavoriteActivity and passes animation=false.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class OpenFavoriteListener implements View.OnClickListener {
    final MainActivity activity;

    OpenFavoriteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity,
                FavoriteActivity.class);
        i.putExtra("animation", false);
        activity.startActivity(i);
        // Turning off window animations and finishing the activity makes the switch look like a
        // swap rather than a new screen pushed on top.
        activity.getWindow().setWindowAnimations(0);
        activity.finish();
    }
}
