/*
 * Opens GhariSelector for the current sureh, passing SurehActivity's surehId as the ID extra; the
 * sureh screen stays on the back stack.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class SurehGhariClickListener implements View.OnClickListener {
    final SurehActivity activity;

    SurehGhariClickListener(SurehActivity surehActivity) {
        this.activity = surehActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, GhariSelector.class);
        intent.putExtra("ID", this.activity.surehId);
        this.activity.startActivity(intent);
    }
}
