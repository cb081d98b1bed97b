/*
 * Opens SurehActivity at the tag item selected in TagActivity and leaves TagActivity on the back
 * stack.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;
import ir.melvono.util.AppPaths;

class OpenSurahClickListener implements View.OnClickListener {
    private final TagActivity activity;

    OpenSurahClickListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Static state shared through AppPaths, set before the intent is sent.
        AppPaths.surehLaunchMode = 1;
        Intent myIntent = new Intent(activity, SurehActivity.class);
        // getEndIndex is sent as the sureh id "ID", the same value the Tag listeners send as
        // "SID"; getRecordId goes as the ayeh "Ayeh".
        myIntent.putExtra("ID", activity.items.get(activity.adapter
                .selectedPosition).getEndIndex());
        myIntent.putExtra("Name", activity.items.get(
                activity.adapter.selectedPosition).getSuraTitle());
        myIntent.putExtra("Ayeh", activity.items.get(
                activity.adapter.selectedPosition).getRecordId());
        activity.startActivity(myIntent);
    }
}
