/*
 * Switches MainActivity to the plain surah list (mode 1). It hides both detail panels, clears the
 * joze and hezb selections and then reloads the list.
 */
package ir.melvono.quran;

import android.view.View;

class ShowQuranModeListener implements View.OnClickListener {
    final MainActivity activity;

    ShowQuranModeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.findViewById(R.id.linearLayout1).setVisibility(
                View.GONE);
        activity.findViewById(R.id.MylinearLayout).setVisibility(
                View.GONE);
        // An exception while clearing, such as an adapter not yet set, is printed, and the list
        // still loads.
        try {
            activity.jozeAdapter.selectedPosition = -1;
            activity.hezbAdapter.selectedPosition = -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The mode is stored on the activity before loadList, so other listeners reading
        // activity.mode see the new list type.
        activity.mode = 1;
        activity.loadList(activity.mode);
    }
}
