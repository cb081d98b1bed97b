/*
 * Opens the annotation screen for the verse selected in the root-and-word results, reading it from
 * verses at the adapter's selectedPosition.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

import ir.melvono.model.Verse;

class RootWordAnnotationListener implements View.OnClickListener {
    final SearchInRootAndWords activity;

    RootWordAnnotationListener(SearchInRootAndWords activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Addannotation_Activity.class);
        intent.putExtra("SID", ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getEndIndex());
        intent.putExtra("AID", ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getRecordId());
        // Only "fa" sends the Persian sura title; other languages send the English title.
        if (activity.lang.equals("fa")) {
            intent.putExtra("SName", ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getSuraTitle());
        } else {
            intent.putExtra("SName", ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getSuraTitleEn());
        }
        // Request code 2500 routes the returned result to this activity's onActivityResult.
        activity.startActivityForResult(intent, 2500);
    }
}
