/*
 * Finishes the AddLabel_Activity it was built with when its view is clicked, closing that screen.
 */
package ir.melvono.quran;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    private final AddLabel_Activity activity;

    CloseClickListener(AddLabel_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
