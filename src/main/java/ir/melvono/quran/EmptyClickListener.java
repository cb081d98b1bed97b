/*
 * Click listener for a SurehActivity view that does nothing when clicked and only keeps a
 * reference to the activity.
 */
package ir.melvono.quran;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final SurehActivity activity;

    EmptyClickListener(SurehActivity surehActivity) {
        this.activity = surehActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
