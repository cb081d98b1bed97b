/*
 * Lets TagActivity's seek bar scroll its list, taking progress as a list position, the same
 * meaning TagScrollListener gives it when it sets the bar from the first visible position.
 */
package ir.melvono.quran;

class TagSeekBarListener implements org.holoeverywhere.widget.SeekBar.OnSeekBarChangeListener {
    private final TagActivity activity;

    TagSeekBarListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(org.holoeverywhere.widget.SeekBar seekBar, int progress, boolean fromUser) {
        // Scrolls during the drag only when fromUser is true. Release snaps to the final progress.
        if (fromUser) {
            activity.listView.setSelection(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(org.holoeverywhere.widget.SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(org.holoeverywhere.widget.SeekBar seekBar) {
        // Reads suraSeekBar rather than the seekBar argument, so this listener must be attached to
        // that bar.
        activity.listView.setSelection(activity.suraSeekBar.getProgress());
    }
}
