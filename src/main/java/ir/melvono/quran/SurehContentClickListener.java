/*
 * Opens the ContentManagement screen from SurehActivity without finishing it, so the user can go
 * back to the sureh afterward.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class SurehContentClickListener implements View.OnClickListener {
    final SurehActivity activity;

    SurehContentClickListener(SurehActivity surehActivity) {
        this.activity = surehActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ContentManagement.class));
    }
}
