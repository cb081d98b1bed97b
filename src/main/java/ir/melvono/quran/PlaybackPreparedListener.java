package ir.melvono.quran;

import android.media.MediaPlayer;

class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {
    final SurehActivity activity;

    PlaybackPreparedListener(SurehActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The ayeh's start time is its offset in milliseconds.
        int seek = (int) activity.ayehList.get(activity.ayehAdapter.selectedPosition).getStartTime();
        activity.mediaPlayer.seekTo(seek);
        activity.mediaPlayer.start();
        // Max is size - 1 so every seek bar value is a valid ayehList index.
        activity.mp3SeekBar.setMax(activity.ayehList.size() - 1);
        activity.mp3SeekBar.setOnSeekBarChangeListener(new PreparedSeekBarListener(this));
        // The timer spans duration times repeatCount and ticks every 250 ms. It replaces the timer
        // of an earlier prepare.
        if (activity.playbackTimer != null)
            activity.playbackTimer.cancel();
        PlaybackTimer counter = new PlaybackTimer(this, activity.mediaPlayer.getDuration() * activity.repeatCount, 250);
        activity.playbackTimer = counter;
        counter.start();
    }
}
