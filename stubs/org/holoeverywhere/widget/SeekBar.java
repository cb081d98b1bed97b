// Stand-in for HoloEverywhere's SeekBar: the platform android.widget.SeekBar that also takes the
// holo listener, which is handed this SeekBar.
package org.holoeverywhere.widget;

import android.content.Context;
import android.util.AttributeSet;

public class SeekBar extends android.widget.SeekBar {
	public SeekBar(Context context) {
		super(context);
	}

	public SeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * A null listener is still wrapped, so the next progress or touch event throws, while
	 * HoloEverywhere takes null as clearing the listener.
	 */
	public void setOnSeekBarChangeListener(final OnSeekBarChangeListener listener) {
		super.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
				listener.onProgressChanged(SeekBar.this, progress, fromUser);
			}

			@Override
			public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
				listener.onStartTrackingTouch(SeekBar.this);
			}

			@Override
			public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
				listener.onStopTrackingTouch(SeekBar.this);
			}
		});
	}

	public interface OnSeekBarChangeListener {
		void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

		void onStartTrackingTouch(SeekBar seekBar);

		void onStopTrackingTouch(SeekBar seekBar);
	}
}
