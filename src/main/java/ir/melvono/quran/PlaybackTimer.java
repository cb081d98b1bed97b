/*
 * Polls the player every tick, 250 ms as PlaybackPreparedListener builds it, and drives per-ayeh
 * behavior. While stepCount is below repeatCount it loops the selected ayeh; after that it moves
 * the selection on when playback crosses into the next ayeh, optionally pausing at a sajdeh or a
 * hizb change. stepCount, repeatCount and the selection are shared with SurehActivity and
 * PlaybackCompletionListener.
 */
package ir.melvono.quran;

import android.os.CountDownTimer;

class PlaybackTimer extends CountDownTimer {
    private final PlaybackPreparedListener preparedListener;

    PlaybackTimer(PlaybackPreparedListener preparedListener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.preparedListener = preparedListener;
    }

    @Override
    public void onFinish() {
        // When the timer runs out, the pause button shows next_normal, the paused image.
        preparedListener.activity.pauseButton.setImageDrawable(preparedListener.activity.getResources().getDrawable(R.drawable.next_normal));
    }

    @Override
    public void onTick(long millisUntilFinished) {

        if (preparedListener.activity.stepCount < preparedListener.activity.repeatCount) {
            try {

                // Example: repeatCount 3, stepCount 1, the selected ayeh starts at 0 and the next
                // at 5000. A tick at 5010 seeks back to 0 and sets stepCount to 2. The next
                // crossing sets 3, and the crossing after that takes the advance branch, so the
                // ayeh is heard three times.
                if (preparedListener.activity.ayehList.get(preparedListener.activity.ayehAdapter.selectedPosition + 1).getStartTime() <= preparedListener.activity.mediaPlayer.getCurrentPosition()) {
                    preparedListener.activity.mediaPlayer.seekTo((int) preparedListener.activity.ayehList.get(preparedListener.activity.ayehAdapter.selectedPosition).getStartTime());
                    preparedListener.activity.stepCount++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                // On the last ayeh, get(selectedPosition + 1) throws and the exception is printed,
                // so no advance happens there.
                if (preparedListener.activity.ayehList.get(preparedListener.activity.ayehAdapter.selectedPosition + 1).getStartTime() < preparedListener.activity.mediaPlayer.getCurrentPosition()
                        && preparedListener.activity.mediaPlayer.isPlaying()) {
                    if (preparedListener.activity.stopAtSajdeh) {
                        // A sajdehAyehIndex of 0 or less turns the sajdeh stop off; otherwise
                        // playback pauses when the next ayeh has that index.
                        if (preparedListener.activity.sajdehAyehIndex > 0 && preparedListener.activity.sajdehAyehIndex == preparedListener.activity.ayehAdapter.selectedPosition + 1) {
                            preparedListener.activity.mediaPlayer.pause();
                        }
                    }
                    // Pauses when the next ayeh starts a new hizb. The advance below still
                    // happens.
                    if (preparedListener.activity.stopAtHizb) {
                        if (preparedListener.activity.ayehList.get(preparedListener.activity.ayehAdapter.selectedPosition).getHizbNumber()
                                != preparedListener.activity.ayehList.get(preparedListener.activity.ayehAdapter.selectedPosition + 1).getHizbNumber()) {
                            preparedListener.activity.mediaPlayer.pause();
                        }
                    }
                    preparedListener.activity.advanceAyehQuiet();
                    // stepCount goes back to 1 so the new ayeh gets the full repeat count.
                    preparedListener.activity.stepCount = 1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
