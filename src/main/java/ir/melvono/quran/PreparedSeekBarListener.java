/*
 * Lets the user drag the playback seek bar to jump to an ayeh. Progress is used directly as a list
 * index, since PlaybackPreparedListener sets the bar's maximum to size - 1.
 */
package ir.melvono.quran;

class PreparedSeekBarListener implements org.holoeverywhere.widget.SeekBar.OnSeekBarChangeListener {
    private final PlaybackPreparedListener preparedListener;

    PreparedSeekBarListener(PlaybackPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void onProgressChanged(org.holoeverywhere.widget.SeekBar seekBar, int progress, boolean fromUser) {
        // Acts only when fromUser is true.
        if (fromUser) {
            preparedListener.activity.ayehAdapter.selectedPosition = progress;
            preparedListener.activity.ayehAdapter.notifyDataSetChanged();
            // seekUpdating makes SurehScrollListener skip its next sync, so the scroll that
            // setSelection causes below does not overwrite suraSeekBar with the first visible
            // row's record id.
            preparedListener.activity.seekUpdating = true;
            preparedListener.activity.suraSeekBar.setProgress(preparedListener.activity.ayehAdapter.selectedPosition);
            preparedListener.activity.ayehListView.setSelection(preparedListener.activity.ayehAdapter.selectedPosition);
            // Playback jumps to the chosen ayeh's start time in milliseconds.
            preparedListener.activity.mediaPlayer.seekTo((int) preparedListener.activity.ayehList.get(preparedListener.activity.ayehAdapter.selectedPosition).getStartTime());
        }
    }

    @Override
    public void onStartTrackingTouch(org.holoeverywhere.widget.SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(org.holoeverywhere.widget.SeekBar seekBar) {
    }
}
