/*
 * Opens Addannotation_Activity for the row selected in MainActivity's joze or hezb list and waits
 * for a result. The row's level, title and count go in as the extras SID, SName and AID.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class AddAnnotationClickListener implements View.OnClickListener {
    final MainActivity activity;

    AddAnnotationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Addannotation_Activity.class);
        // Mode 2 reads the joze list and adapter; any other mode reads the hezb pair.
        // selectedPosition must be a real row index, since the value -1 set when the panel closes
        // cannot be passed to get.
        if (activity.mode == 2) {

            intent.putExtra("SID", activity.jozeList.get(
                    activity.jozeAdapter.selectedPosition).getLevel());
            intent.putExtra("SName", activity.jozeList.get(
                    activity.jozeAdapter.selectedPosition).getTitle());
            intent.putExtra("AID", activity.jozeList.get(
                    activity.jozeAdapter.selectedPosition).getCount());

        } else {

            intent.putExtra("SID", activity.hezbList.get(
                    activity.hezbAdapter.selectedPosition).getLevel());
            intent.putExtra("SName", activity.hezbList.get(
                    activity.hezbAdapter.selectedPosition).getTitle());
            intent.putExtra("AID", activity.hezbList.get(
                    activity.hezbAdapter.selectedPosition).getCount());

        }

        // The result comes back tagged with request code 2500, which separates it from the other
        // screens this activity starts.
        activity.startActivityForResult(intent, 2500);
    }
}
