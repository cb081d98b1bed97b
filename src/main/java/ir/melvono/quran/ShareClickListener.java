/*
 * Shares the description of the selected joze or hezb row as plain text through the system
 * chooser. The app name serves as both the subject and the chooser title.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShareClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String note = "";
        // Mode 2 reads the joze list and any other mode reads the hezb list; in either case
        // selectedPosition must be a valid index.
        if (activity.mode == 2) {
            note = activity.jozeList.get(activity.jozeAdapter.selectedPosition)
                    .getDescription();
        } else {
            note = activity.hezbList.get(activity.hezbAdapter.selectedPosition)
                    .getDescription();
        }
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources()
                .getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, note);
        // createChooser makes the user pick a target app each time instead of using a remembered
        // default.
        activity.startActivity(Intent.createChooser(sendIntent, activity
                .getResources().getString(R.string.app_name)));
    }
}
