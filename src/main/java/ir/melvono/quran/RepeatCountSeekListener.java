/*
 * Saves the repeat count chosen on a seek bar into default shared preferences on every change. It
 * also shows the count with its unit text on the settings screen.
 */
package ir.melvono.quran;

import android.widget.SeekBar;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

class RepeatCountSeekListener implements SeekBar.OnSeekBarChangeListener {
    final QariMainSettingActivity activity;

    RepeatCountSeekListener(QariMainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar is zero-based and the count one-based. Progress 0 shows and saves 1, and
        // progress 4 saves 5.
        this.activity.repeatCountText.setText(String.valueOf(progress + 1) + this.activity.getResources().getString(R.string.Time));
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.activity);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("RepeatCount", progress + 1);
        // The count is written on each step of a drag, not when tracking stops, since both
        // tracking callbacks are empty.
        editor.apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
