/*
 * Toggles recitation: a playing player is paused, otherwise preparePlayer is called, and the pause
 * button image is switched to match.
 */
package ir.melvono.quran;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {
    private final SurehActivity activity;

    PlayPauseClickListener(SurehActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.pause();
                // next_normal is the image shown while paused, also set by PlaybackTimer.onFinish.
                // If an exception is thrown, it is printed and the image stays as it was.
                activity.pauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.next_normal));
            } else {
                activity.preparePlayer();
                activity.pauseButton.setImageDrawable(activity.getResources().getDrawable(R.drawable.pause_normal));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
