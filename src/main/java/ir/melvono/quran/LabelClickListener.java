/*
 * Opens the label screen for the selected search-all result row, sending the same SID, AID and
 * SName extras as the annotation listener.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;



class LabelClickListener implements View.OnClickListener {
    final SearchInAll activity;

    LabelClickListener(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, AddLabel_Activity.class);
        intent.putExtra("SID", activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getEndIndex());
        intent.putExtra("AID", activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getRecordId());
        // Language code "fa" sends the Persian sura title; every other code sends the English one.
        if (activity.lang.equals("fa")) {
            intent.putExtra("SName", activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getSuraTitle());
        } else {
            intent.putExtra("SName", activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getSuraTitleEn());
        }
        // This is a plain startActivity, so unlike the annotation screen no result comes back to
        // this activity.
        activity.startActivity(intent);
    }

}
