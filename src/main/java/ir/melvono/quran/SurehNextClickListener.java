/*
 * Forwards a click to SurehActivity.advanceAyeh and has no logic of its own.
 */
package ir.melvono.quran;

import android.view.View;

class SurehNextClickListener implements View.OnClickListener {
	final SurehActivity activity;

	SurehNextClickListener(SurehActivity surehActivity) {
		this.activity = surehActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.advanceAyeh();
	}
}
