package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class TagAddAnnotationClickListener implements View.OnClickListener {
    private final TagActivity activity;

    TagAddAnnotationClickListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity,
                Addannotation_Activity.class);
        // getEndIndex is passed as SID, as in the other Tag listeners.
        myIntent.putExtra("SID", activity.items.get(
                activity.adapter.selectedPosition).getEndIndex());
        myIntent.putExtra("AID", activity.items.get(
                activity.adapter.selectedPosition).getRecordId());
        // "fa" gets getTextUrdu, matching TagScrollListener, where only "en" gets getTextPersian.
        if (activity.lang.equals("fa")) {
            myIntent.putExtra("SName", activity.items.get(
                    activity.adapter.selectedPosition).getTextUrdu());
        } else {
            myIntent.putExtra("SName", activity.items.get(
                    activity.adapter.selectedPosition).getTextPersian());
        }
        // 2500 matches AddAnnotationClickListener2.
        activity.startActivityForResult(myIntent, 2500);
    }
}
