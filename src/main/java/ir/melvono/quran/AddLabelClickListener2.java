/*
 * Opens AddLabel_Activity for the selected joze or hezb row of MainActivity. It sends the row's
 * level, title and count as SID, SName and AID, the same extras the annotation button uses.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class AddLabelClickListener2 implements View.OnClickListener {
    final MainActivity activity;

    AddLabelClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, AddLabel_Activity.class);
        // Mode 2 picks from the joze list, any other mode from the hezb list. In both cases
        // selectedPosition must point at an existing row.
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
        // The label screen is started without a request code, so no result returns to MainActivity
        // from it.
        activity.startActivity(intent);
    }
}
