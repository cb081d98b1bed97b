/*
 * Decides what follows when a recitation reaches its end: the same audio is prepared again until
 * stepCount reaches repeatCount, then the qeraat mode picks what comes next.
 */
package ir.melvono.quran;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    private final SurehActivity activity;

    PlaybackCompletionListener(SurehActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Example: with repeatCount 3 and stepCount 1, two more prepares happen, at stepCount 1
        // and 2, before the mode switch runs.
        if (activity.stepCount < activity.repeatCount) {
            activity.preparePlayer();
            activity.stepCount++;
        } else {
            // qeraat is a numeric string, and a non-number makes Integer.valueOf throw
            // NumberFormatException. Mode 1 goes on to the next sureh, mode 2 restarts the current
            // one from its first ayeh, and any other value lets playback stop.
            switch (Integer.valueOf(activity.qeraat)) {
                case 1: {
                    // At sureh 114, mode 1 does nothing more.
                    if (activity.surehId < 114) {
                        activity.surehId += 1;
                        activity.loadSettings(false);
                        activity.ayehAdapter.selectedPosition = 0;
                        activity.ayehAdapter.notifyDataSetChanged();
                        activity.ayehList = activity.ayehDataSource.applyRecitationTimes(activity.ayehList, activity.surehId, 8001);
                        activity.preparePlayer();
                    }
                }
                break;
                case 2: {
                    activity.ayehAdapter.selectedPosition = 0;
                    activity.ayehAdapter.notifyDataSetChanged();
                    activity.ayehListView.setSelection(activity.ayehAdapter.selectedPosition);
                    activity.preparePlayer();
                }
                break;
            }
        }
    }
}
