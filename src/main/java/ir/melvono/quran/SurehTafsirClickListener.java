/*
 * Opens Tafsir_activity for the selected ayah, passing the sureh id as Sureh_ID and a value taken
 * from the selected ayah as Ayeh_ID.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;


class SurehTafsirClickListener implements View.OnClickListener {
    final SurehActivity activity;

    SurehTafsirClickListener(SurehActivity surehActivity) {
        this.activity = surehActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, Tafsir_activity.class);
        intent.putExtra("Sureh_ID", this.activity.surehId);
        // Needs a selected row, because selectedPosition is -1 when none is selected.
        intent.putExtra("Ayeh_ID", this.activity.ayehList.get(this.activity.ayehAdapter.selectedPosition).getSuraNumber());
        this.activity.startActivity(intent);
    }
}
