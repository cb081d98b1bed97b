/*
 * Opens the About screen from SurehActivity without finishing it, so back returns to the sureh.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class SurehAboutClickListener implements View.OnClickListener {
    final SurehActivity activity;

    SurehAboutClickListener(SurehActivity surehActivity) {
        this.activity = surehActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, About.class));
    }
}
