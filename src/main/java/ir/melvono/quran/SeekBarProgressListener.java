/*
 * Seek bar listener that scrolls MainActivity's home list to the bar's position. When the user
 * drags while the detail panel shows, it also moves the joze or hezb selection to the top visible
 * row and rewrites the header text. It works with ScrollSyncListener and SurehItemClickListener.
 * The scroll listener feeds list movement back into the bar, and the item click sets the bar's
 * maximum and opens the panel this check depends on.
 */
package ir.melvono.quran;

import android.view.View;

import org.holoeverywhere.widget.SeekBar;

class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    final MainActivity activity;

    SeekBarProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress is used directly as a list position. This holds because the row click sets the
        // bar maximum to the list size.
        activity.homeListView.setSelection(progress);
        // With the panel hidden, or when the progress is set from code (nextVerse, previousVerse,
        // the list's scroll), only the list moves; the selection and header are left as they are.
        if (fromUser && activity.findViewById(R.id.linearLayout1).getVisibility() == View.VISIBLE) {
            // Only modes 2 and 3 have a selection to move; any other mode gets just the scroll.
            switch (activity.mode) {
                case 2:
                    // The new selection is read from the list after setSelection, so it is the row
                    // the list actually shows at the top.
                    activity.jozeAdapter.selectedPosition = activity.homeListView
                            .getFirstVisiblePosition();
                    // notifyDataSetChanged redraws the rows so the highlight follows the new
                    // selectedPosition.
                    activity.jozeAdapter.notifyDataSetChanged();
                    // With the language "en" the row's subtitle is shown; any other language shows
                    // its title.
                    String title = "";
                    if (activity.language.equals("en"))
                        title = activity.jozeList.get(
                                activity.jozeAdapter.selectedPosition)
                                .getSubtitle();
                    else
                        title = activity.jozeList.get(
                                activity.jozeAdapter.selectedPosition)
                                .getTitle();
                    // The header is built as the Sureh label, the title, the Ayeh label with the
                    // row count, then the Joze label with the row index, with " , " between the
                    // parts.
                    activity.ayehTitleText
                            .setText(activity.getResources().getString(
                                    R.string.Sureh)
                                    + " "
                                    + title
                                    + " , "
                                    + activity.getResources().getString(
                                    R.string.Ayeh)
                                    + " "
                                    + activity.jozeList.get(
                                    activity.jozeAdapter.selectedPosition)
                                    .getCount()
                                    + " , "
                                    + activity.getResources().getString(
                                    R.string.Joze)
                                    + " "
                                    + activity.jozeList.get(
                                    activity.jozeAdapter.selectedPosition)
                                    .getIndex());
                    break;

                case 3:
                    // Hezb mode repeats the joze steps on hezbAdapter and hezbList.
                    activity.hezbAdapter.selectedPosition = activity.homeListView
                            .getFirstVisiblePosition();
                    activity.hezbAdapter.notifyDataSetChanged();
                    String title1 = "";

                    // The same language rule picks subtitle or title for the hezb row.
                    if (activity.language.equals("en"))
                        title1 = activity.hezbList.get(
                                activity.hezbAdapter.selectedPosition)
                                .getSubtitle();
                    else
                        title1 = activity.hezbList.get(
                                activity.hezbAdapter.selectedPosition)
                                .getTitle();
                    // Same header shape as joze mode, but the last part is the Hezb label followed
                    // by the row's index.
                    activity.ayehTitleText
                            .setText(activity.getResources().getString(
                                    R.string.Sureh)
                                    + " "
                                    + title1
                                    + " , "
                                    + activity.getResources().getString(
                                    R.string.Ayeh)
                                    + " "
                                    + activity.hezbList.get(
                                    activity.hezbAdapter.selectedPosition)
                                    .getCount()
                                    + " , "
                                    + activity.getResources().getString(
                                    R.string.Hezb)
                                    + " "
                                    + activity.hezbList.get(
                                    activity.hezbAdapter.selectedPosition)
                                    .getIndex());
                    break;
            }
        }
    }

    /**
     * Touch start and stop need no handling, because each progress change already scrolls the
     * list.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
