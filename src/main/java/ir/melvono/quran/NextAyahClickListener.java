/*
 * Moves the selection to the next ayeh and seeks playback to that ayeh's start time.
 */
package ir.melvono.quran;

import android.view.View;

class NextAyahClickListener implements View.OnClickListener {
    private final SurehActivity activity;

    NextAyahClickListener(SurehActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // On the last ayeh nothing happens; an exception from the advance or the seek is
            // printed and the click is dropped.
            if (activity.ayehAdapter.selectedPosition < activity.ayehList.size() - 1) {
                activity.advanceAyeh();
                activity.mediaPlayer.seekTo((int) activity.ayehList.get(activity.ayehAdapter.selectedPosition).getStartTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
