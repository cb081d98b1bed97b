/*
 * Opens SurehActivity at the selected row of the joze or hezb list, waiting for a result with
 * request code 40. It passes the row's level as ID, its title as Name and its count as Ayeh.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

import ir.melvono.util.AppPaths;

class OpenSurehClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenSurehClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SurehActivity.class);
        // Only modes 2 and 3 start anything; in any other mode the click has no effect.
        switch (activity.mode) {
            case 2:
                // The static surehLaunchMode is set to 1 before launching, the same value the
                // list's item click sets for opening a surah.
                AppPaths.surehLaunchMode = 1;
                intent.putExtra("ID", activity.jozeList.get(activity.jozeAdapter.selectedPosition)
                        .getLevel());
                intent.putExtra("Name", activity.jozeList.get(activity.jozeAdapter.selectedPosition)
                        .getTitle());
                intent.putExtra("Ayeh", activity.jozeList.get(activity.jozeAdapter.selectedPosition)
                        .getCount());
                // Request code 40 is the one the item-click launch also uses, so both return
                // through the same result code.
                activity.startActivityForResult(intent, 40);
                break;
            case 3:
                AppPaths.surehLaunchMode = 1;
                intent.putExtra("ID", activity.hezbList.get(activity.hezbAdapter.selectedPosition)
                        .getLevel());
                intent.putExtra("Name", activity.hezbList.get(activity.hezbAdapter.selectedPosition)
                        .getTitle());
                intent.putExtra("Ayeh", activity.hezbList.get(activity.hezbAdapter.selectedPosition)
                        .getCount());
                // Hezb mode sends the same three extras taken from the hezb row.
                activity.startActivityForResult(intent, 40);
                break;
        }
    }
}
