/*
 * Lets the favorites seek bar drive the list: a user drag jumps the list to the row whose index
 * equals the progress, and releasing the thumb jumps once more to the final position.
 */
package ir.melvono.quran;

import org.holoeverywhere.widget.SeekBar;

class FavoriteSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final FavoriteActivity activity;

    FavoriteSeekBarListener(FavoriteActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Only user changes move the list, so setProgress calls made by the scroll listener do not
        // feed back into another selection.
        if (fromUser) {
            activity.listView.setSelection(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.listView.setSelection(activity.seekBar.getProgress());

    }
}
