/*
 * Opens the sura screen at the selected search-all result, setting the static launch mode to 1 and
 * passing ID, Name and Ayeh extras.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

import ir.melvono.util.AppPaths;


class SurahOpenListener implements View.OnClickListener {
    final SearchInAll activity;

    SurahOpenListener(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppPaths.surehLaunchMode = 1;
        Intent intent = new Intent(activity, SurehActivity.class);
        intent.putExtra("ID", activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getEndIndex());
        intent.putExtra("Name", activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getSuraTitle());
        intent.putExtra("Ayeh", activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getRecordId());
        // The intent is started only when getEndIndex is positive. For 0 or less the click does
        // nothing, although the launch mode has already been set to 1.
        if (activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getEndIndex() > 0) {
            activity.startActivity(intent);
        }
    }

}
