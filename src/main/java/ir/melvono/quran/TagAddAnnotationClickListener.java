/*
 * Opens Addannotation_Activity for the tag item selected in TagActivity and waits for a result
 * under request code 2500, the same code AddAnnotationClickListener2 uses.
 */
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
        // getEndIndex goes out as the sureh id "SID" and getRecordId as the ayeh id "AID".
        myIntent.putExtra("SID", activity.items.get(
                activity.adapter.selectedPosition).getEndIndex());
        myIntent.putExtra("AID", activity.items.get(
                activity.adapter.selectedPosition).getRecordId());
        // "fa" gets getSuraTitle, matching TagScrollListener, where only "en" gets getSuraTitleEn.
        if (activity.lang.equals("fa")) {
            myIntent.putExtra("SName", activity.items.get(
                    activity.adapter.selectedPosition).getSuraTitle());
        } else {
            // Every language other than "fa", not only "en", gets the English title.
            myIntent.putExtra("SName", activity.items.get(
                    activity.adapter.selectedPosition).getSuraTitleEn());
        }
        activity.startActivityForResult(myIntent, 2500);
    }
}
