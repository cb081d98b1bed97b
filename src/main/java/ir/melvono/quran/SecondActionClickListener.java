package ir.melvono.quran;

import android.view.View;

class SecondActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    SecondActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only forwards to the activity, which does the verse stepping.
        activity.nextVerse();
    }
}
