/*
 * Moves the selection back one ayeh and seeks playback to that ayeh's start time.
 */
package ir.melvono.quran;

import android.view.View;

class PrevAyahClickListener implements View.OnClickListener {
    private final SurehActivity activity;

    PrevAyahClickListener(SurehActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // On the first ayeh nothing happens; an exception is printed and the click is dropped.
            if (activity.ayehAdapter.selectedPosition > 0) {
                activity.retreatAyeh();
                activity.mediaPlayer.seekTo((int) activity.ayehList.get(activity.ayehAdapter.selectedPosition).getStartTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
