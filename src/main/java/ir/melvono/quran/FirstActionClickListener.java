/*
 * Button listener that moves MainActivity back one verse by calling previousVerse on each click.
 */
package ir.melvono.quran;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    FirstActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.previousVerse();
    }
}
