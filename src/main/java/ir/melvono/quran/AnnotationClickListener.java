/*
 * Opens the annotation screen for the search-all result row that is currently selected, passing
 * its identifiers and sura title. The row is found by indexing resultLists with the spinner
 * position, then with the adapter's selectedPosition.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;


import java.util.List;

class AnnotationClickListener implements View.OnClickListener {
    final SearchInAll activity;

    AnnotationClickListener(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, Addannotation_Activity.class);
        intent.putExtra("SID", activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getEndIndex());
        intent.putExtra("AID", activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getRecordId());
        // Only the exact code "fa" picks the Persian title; any other language value sends
        // getSuraTitleEn instead.
        if (activity.lang.equals("fa")) {
            intent.putExtra("SName", activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getSuraTitle());
        } else {
            intent.putExtra("SName", activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getSuraTitleEn());
        }
        // The activity is started for a result, so its reply comes back to the search activity's
        // onActivityResult with request code 2500.
        activity.startActivityForResult(intent, 2500);
    }
}
