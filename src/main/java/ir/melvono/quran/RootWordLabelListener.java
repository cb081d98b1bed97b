/*
 * Starts the label screen for the verse at the adapter's selectedPosition in the root-and-word
 * results, passing SID, AID and a sura title.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

import ir.melvono.model.Verse;

class RootWordLabelListener implements View.OnClickListener {
    final SearchInRootAndWords activity;

    RootWordLabelListener(SearchInRootAndWords activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddLabel_Activity.class);
        intent.putExtra("SID", ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getEndIndex());
        intent.putExtra("AID", ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getRecordId());
        // Sends the Persian title for "fa" and the English title otherwise.
        if (activity.lang.equals("fa")) {
            intent.putExtra("SName", ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getSuraTitle());
        } else {
            intent.putExtra("SName", ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getSuraTitleEn());
        }
        // No result is requested, so nothing returns to this activity.
        activity.startActivity(intent);
    }

}
