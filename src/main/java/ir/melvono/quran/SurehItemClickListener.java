/*
 * Handles taps on MainActivity's main list. In modes 0 and 1 a tap opens SurehActivity for that
 * surah; in modes 2 and 3 it opens or closes a detail panel for the tapped joze or hezb row.
 * Opening the panel stores the row as selectedPosition, sets the seek bar's maximum to the list
 * size, writes the header and picks the favorite icon. FavoriteToggleListener,
 * SeekBarProgressListener and the other panel buttons then rely on that state. Closing the panel
 * sets selectedPosition back to -1.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import ir.melvono.util.AppPaths;

class SurehItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    /**
     * Panel icon whose image is set here from the tapped row's favorite flag.
     */
    private final ImageView favoriteIcon;

    SurehItemClickListener(MainActivity activity, ImageView favoriteIcon) {
        this.activity = activity;
        this.favoriteIcon = favoriteIcon;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        // Any mode other than 0 to 3 leaves the tap unhandled.
        switch (activity.mode) {
            case 0:
            case 1:
                // surehLaunchMode is set to 1 before starting, as OpenSurehClickListener also
                // does.
                AppPaths.surehLaunchMode = 1;
                Intent intent = new Intent(activity, SurehActivity.class);
                // Surah ids start at 1 while positions start at 0, so tapping position 4 sends ID
                // 5. The name is the note of the suraList entry at the same position.
                intent.putExtra("ID", position + 1);
                intent.putExtra("Name", MainActivity.suraList
                        .get(position).getNote());
                // Request code 40 is the same one OpenSurehClickListener uses, so both launches
                // return under one code.
                activity.startActivityForResult(intent, 40);
                break;
            case 2:
            case 3:

                // The visibility of linearLayout1 serves as the panel's open or closed state. A
                // tap while it is open only closes it, even on a different row, so choosing
                // another row takes a second tap.
                if (activity.findViewById(R.id.linearLayout1).getVisibility() == View.VISIBLE) {
                    activity.findViewById(R.id.linearLayout1).setVisibility(View.GONE);
                    activity.findViewById(R.id.MylinearLayout).setVisibility(View.GONE);
                    // Only the adapter of the current mode is reset to -1 and redrawn, removing
                    // its highlight.
                    if (activity.mode == 2) {
                        activity.jozeAdapter.selectedPosition = -1;
                        activity.jozeAdapter.notifyDataSetChanged();
                    } else {
                        activity.hezbAdapter.selectedPosition = -1;
                        activity.hezbAdapter.notifyDataSetChanged();
                    }
                } else {

                    // Both panels are shown together, matching the close branch that hides both.
                    activity.findViewById(R.id.linearLayout1).setVisibility(View.VISIBLE);

                    activity.findViewById(R.id.MylinearLayout).setVisibility(View.VISIBLE);
                    if (activity.mode == 2) {
                        // The tapped position becomes the selection that the favorite, share,
                        // label, annotation and open buttons read.
                        activity.jozeAdapter.selectedPosition = position;
                        activity.jozeAdapter.notifyDataSetChanged();
                        // The maximum equals the row count, so the bar's progress can be used
                        // directly as a list position; with 30 joze rows the maximum is 30.
                        activity.suraSeek.setMax(activity.jozeList.size());
                        String title = "";
                        // With the language "en" the subtitle is used; any other language uses the
                        // title.
                        if (activity.language.equals("en"))
                            title = activity.jozeList.get(
                                    activity.jozeAdapter.selectedPosition)
                                    .getSubtitle();
                        else
                            title = activity.jozeList.get(
                                    activity.jozeAdapter.selectedPosition)
                                    .getTitle();
                        // The header reads: Sureh label and title, Ayeh label and row count, then
                        // Joze label and row index, joined by " , ", the same text
                        // SeekBarProgressListener writes while dragging.
                        activity.ayehTitleText
                                .setText(activity.getResources()
                                        .getString(
                                                R.string.Sureh)
                                        + " "
                                        + title
                                        + " , "
                                        + activity
                                        .getResources()
                                        .getString(
                                                R.string.Ayeh)
                                        + " "
                                        + activity.jozeList
                                        .get(activity.jozeAdapter.selectedPosition)
                                        .getCount()
                                        + " , "
                                        + activity
                                        .getResources()
                                        .getString(
                                                R.string.Joze)
                                        + " "
                                        + activity.jozeList
                                        .get(activity.jozeAdapter.selectedPosition)
                                        .getIndex());
                        // A row whose selected flag is set is a favorite and gets the filled icon;
                        // otherwise the plain selector is shown. FavoriteToggleListener switches
                        // between the same two images.
                        if (activity.jozeList
                                .get(activity.jozeAdapter.selectedPosition).isSelected()) {
                            Drawable favdrawable = activity.getResources().getDrawable(
                                    R.drawable.favorits_icon);
                            favoriteIcon.setImageDrawable(favdrawable);

                        } else {

                            Drawable favdrawable = activity.getResources().getDrawable(
                                    R.drawable.favorits_selector);
                            favoriteIcon.setImageDrawable(favdrawable);
                        }

                    } else {
                        // Hezb mode repeats the joze steps on hezbAdapter and hezbList, including
                        // the bar maximum taken from the hezb row count.
                        activity.hezbAdapter.selectedPosition = position;
                        activity.hezbAdapter.notifyDataSetChanged();
                        activity.suraSeek.setMax(activity.hezbList.size());
                        String title = "";
                        // The same language rule picks the hezb row's subtitle or title.
                        if (activity.language.equals("en"))
                            title = activity.hezbList.get(
                                    activity.hezbAdapter.selectedPosition)
                                    .getSubtitle();
                        else
                            title = activity.hezbList.get(
                                    activity.hezbAdapter.selectedPosition)
                                    .getTitle();
                        // Same header as joze mode, but it ends with the Hezb label and the row's
                        // index.
                        activity.ayehTitleText
                                .setText(activity.getResources()
                                        .getString(
                                                R.string.Sureh)
                                        + " "
                                        + title
                                        + " , "
                                        + activity
                                        .getResources()
                                        .getString(
                                                R.string.Ayeh)
                                        + " "
                                        + activity.hezbList
                                        .get(activity.hezbAdapter.selectedPosition)
                                        .getCount()
                                        + " , "
                                        + activity
                                        .getResources()
                                        .getString(
                                                R.string.Hezb)
                                        + " "
                                        + activity.hezbList
                                        .get(activity.hezbAdapter.selectedPosition)
                                        .getIndex());
                        // The icon again follows the hezb row's selected flag, so the panel shows
                        // whether the row is already a favorite.
                        if (activity.hezbList
                                .get(activity.hezbAdapter.selectedPosition).isSelected()) {


                            Drawable favdrawable = activity.getResources().getDrawable(
                                    R.drawable.favorits_icon);
                            favoriteIcon.setImageDrawable(favdrawable);

                        } else {

                            Drawable favdrawable = activity.getResources().getDrawable(
                                    R.drawable.favorits_selector);
                            favoriteIcon.setImageDrawable(favdrawable);
                        }
                    }
                }
                break;
        }

    }
}
