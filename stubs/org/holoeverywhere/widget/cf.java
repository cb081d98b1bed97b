// Stand-in for HoloEverywhere's SeekBar.OnSeekBarChangeListener (obfuscated name org.holoeverywhere.widget.cf).
package org.holoeverywhere.widget;

public interface cf {
	void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

	void onStartTrackingTouch(SeekBar seekBar);

	void onStopTrackingTouch(SeekBar seekBar);
}
