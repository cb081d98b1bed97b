/*
 * Opens AddLabel_Activity for the tag item selected in TagActivity, with the same "SID", "AID" and
 * "SName" extras as TagAddAnnotationClickListener but without waiting for a result.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class TagAddLabelClickListener implements View.OnClickListener {
    private final TagActivity activity;

    TagAddLabelClickListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity,
                AddLabel_Activity.class);
        myIntent.putExtra("SID", activity.items.get(
                activity.adapter.selectedPosition).getEndIndex());
        myIntent.putExtra("AID", activity.items.get(
                activity.adapter.selectedPosition).getRecordId());
        // Only "fa" gets getSuraTitle. Any other language, not just "en", gets getSuraTitleEn,
        // unlike TagScrollListener, which checks only "en".
        if (activity.lang.equals("fa")) {
            myIntent.putExtra("SName", activity.items.get(
                    activity.adapter.selectedPosition).getSuraTitle());
        } else {
            myIntent.putExtra("SName", activity.items.get(
                    activity.adapter.selectedPosition).getSuraTitleEn());
        }
        activity.startActivity(myIntent);
    }
}
