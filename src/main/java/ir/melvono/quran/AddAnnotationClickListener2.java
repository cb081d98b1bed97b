/*
 * Opens Addannotation_Activity for the ayeh selected in SurehActivity, passing the sureh id, the
 * sureh name and the ayeh record id, and waits for a result under request code 2500.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class AddAnnotationClickListener2 implements View.OnClickListener {

    private final SurehActivity activity;

    AddAnnotationClickListener2(SurehActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity, Addannotation_Activity.class);
        myIntent.putExtra("SID", activity.surehId);
        // Only "en" gets getLabel as the name; every other language gets getNote.
        if (activity.lang.equals("en")) {
            myIntent.putExtra("SName", activity.currentSurehInfo.getLabel());
        } else {
            myIntent.putExtra("SName", activity.currentSurehInfo.getNote());
        }

        // A selectedPosition of -1 makes get throw before the activity starts.
        myIntent.putExtra("AID", activity.ayehList.get(activity.ayehAdapter.selectedPosition).getRecordId());

        activity.startActivityForResult(myIntent, 2500);
    }
}
