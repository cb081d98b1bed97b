/*
 * Switches SurehActivity from the header view to audio playback when the load button is clicked.
 * It merges recitation start times into the ayah list from the data source. When the times are
 * missing, it shows an error dialog whose button opens ContentManagement, and it puts the player
 * bar away again. Otherwise it shows the reciter name, prepares the player and wires up the repeat
 * button.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;


import org.holoeverywhere.widget.TextView;

class SurehLoadClickListener implements View.OnClickListener {
    final SurehActivity activity;

    SurehLoadClickListener(SurehActivity surehActivity) {
        this.activity = surehActivity;
    }

    @Override
    public void onClick(View view) {
        // Header and controls hide, the player bar shows.
        this.activity.headerLayout.setVisibility(View.GONE);
        this.activity.controlLayout.setVisibility(View.GONE);
        this.activity.mp3Layout.setVisibility(View.VISIBLE);
        // The returned list replaces ayehList, so later readers of ayehList see the timings; the
        // same 8001 is passed to getReciterName below.
        this.activity.ayehList = this.activity.ayehDataSource.applyRecitationTimes(this.activity.ayehList, this.activity.surehId, 8001);
        // Audio content not yet downloaded: offer to open content management
        if (this.activity.ayehList.get(1).getStartTime() < 1.0f) {
            // Only the second ayah's start time is tested, so the list needs at least two entries;
            // a value below 1.0 is read as no timing.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            TextView textView = new TextView(this.activity);
            textView.setText(this.activity.getResources().getString(R.string.Error));
            textView.setBackgroundColor(Color.DKGRAY);
            textView.setPadding(10, 10, 10, 10);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(20.0f);
            builder.setCustomTitle(textView);
            builder.setTitle(this.activity.getResources().getString(R.string.Register));
            AlertDialog dialog = builder.create();
            dialog.setTitle(this.activity.getResources().getString(R.string.Error));
            dialog.setMessage(this.activity.getResources().getString(R.string.FirstDL));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, this.activity.getResources().getString(R.string.Accept), new ErrorDialogListener(this));
            dialog.show();
            // The player bar shown at the start of onClick is hidden again, and the return skips
            // player setup.
            this.activity.mp3Layout.setVisibility(View.GONE);
            return;
        }
        this.activity.ghariNameTitle.setText(this.activity.ayehDataSource.getReciterName(8001, this.activity.getBaseContext()));
        this.activity.preparePlayer();
        this.activity.findViewById(R.id.Ghari).setVisibility(View.VISIBLE);
        // INVISIBLE keeps the header's layout space.
        this.activity.findViewById(R.id.Rel_header).setVisibility(View.INVISIBLE);
        // A new repeat listener is attached on each successful load, and it holds this listener to
        // reach the activity.
        this.activity.findViewById(R.id.img_Repeat).setOnClickListener(new SurehRepeatClickListener(this));
    }
}
