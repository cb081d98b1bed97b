/*
 * Forwards a click to SurehActivity.retreatAyeh and has no logic of its own.
 */
package ir.melvono.quran;

import android.view.View;

class SurehHelpClickListener implements View.OnClickListener {
	final SurehActivity activity;

	SurehHelpClickListener(SurehActivity surehActivity) {
		this.activity = surehActivity;
	}

	@Override
	public void onClick(View view) {
		this.activity.retreatAyeh();
	}
}
