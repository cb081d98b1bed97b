/*
 * Replaces MainActivity with TagActivity_main, passing animation=false, and finishes the current
 * activity so it does not stay on the back stack.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class OpenTagActivityListener implements View.OnClickListener {
    final MainActivity activity;

    OpenTagActivityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TagActivity_main.class);
        intent.putExtra("animation", false);
        activity.startActivity(intent);
        activity.finish();
    }
}
