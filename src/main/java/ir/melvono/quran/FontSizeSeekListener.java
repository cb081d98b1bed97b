/*
 * Seek bar listener on the settings screen that turns the bar's progress into a font size. It
 * shows the size and saves it as the FontSize preference on every change while dragging.
 */
package ir.melvono.quran;

import android.widget.SeekBar;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final MainSettingActivity activity;

    FontSizeSeekListener(MainSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // The bar is offset by 10, so progress 0 shows and stores 10 and progress 14 gives 24. The
        // label adds the localized pixel unit.
        activity.fontSizeText.setText((progress + 10)
                + activity.getResources().getString(R.string.pixel));
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(activity).edit();
        editor.putInt("FontSize", progress + 10);
        // apply writes in the background, so the many calls during a drag do not block the UI
        // thread.
        editor.apply();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
