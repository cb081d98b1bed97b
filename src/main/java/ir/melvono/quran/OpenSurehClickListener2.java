/*
 * Opens the sura reader for the selected favorite, passing its end index as ID, its sura title and
 * its record ID as the aya, after setting a shared launch mode flag.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

import ir.melvono.util.AppPaths;

class OpenSurehClickListener2 implements View.OnClickListener {
    final FavoriteActivity activity;

    OpenSurehClickListener2(FavoriteActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Set before the launch so it already holds 1 when the new activity starts; being static,
        // it keeps that value until other code changes it.
        AppPaths.surehLaunchMode=1;
        Intent intent = new Intent(activity.getBaseContext(),SurehActivity.class);
        intent.putExtra("ID",activity.favorites.get(activity.adapter.selectedPosition).getEndIndex());
        // Always the getSuraTitle value, whatever the app language.
        intent.putExtra("Name",activity.favorites.get(activity.adapter.selectedPosition).getSuraTitle());
        intent.putExtra("Ayeh",activity.favorites.get(activity.adapter.selectedPosition).getRecordId());
        activity.startActivity(intent);
    }
}
