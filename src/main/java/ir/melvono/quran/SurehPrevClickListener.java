/*
 * Steps SurehActivity back to the previous sureh, never below 1. It then closes any open header
 * and selection and reloads the sureh.
 */
package ir.melvono.quran;

import android.view.View;

class SurehPrevClickListener implements View.OnClickListener {
	final SurehActivity activity;

	SurehPrevClickListener(SurehActivity surehActivity) {
		this.activity = surehActivity;
	}

	@Override
	public void onClick(View view) {
		// At sureh 1 the id stays 1, so the click just reloads the first sureh.
		if (this.activity.surehId > 1) {
			this.activity.surehId--;
		}
		try {
			this.activity.headerLayout.setVisibility(View.GONE);
			this.activity.controlLayout.setVisibility(View.GONE);
			this.activity.ayehAdapter.selectedPosition = -1;
			this.activity.ayehAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.activity.loadSureh(false);
	}
}
