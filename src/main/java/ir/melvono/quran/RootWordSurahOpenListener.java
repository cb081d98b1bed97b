/*
 * Opens the sura screen at the verse selected in the root-and-word results, sending ID, Name and
 * Ayeh extras.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

import ir.melvono.model.Verse;
import ir.melvono.util.AppPaths;

class RootWordSurahOpenListener implements View.OnClickListener {
    final SearchInRootAndWords activity;

    RootWordSurahOpenListener(SearchInRootAndWords activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The static launch mode is set to 1 before the intent goes out, and it stays set after
        // this call.
        AppPaths.surehLaunchMode = 1;
        Intent intent = new Intent(activity, SurehActivity.class);
        intent.putExtra("ID", ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getEndIndex());
        // Unlike the label and annotation extras, Name always carries the Persian title here.
        intent.putExtra("Name", ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getSuraTitle());
        intent.putExtra("Ayeh", ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getRecordId());
        activity.startActivity(intent);
    }

}
