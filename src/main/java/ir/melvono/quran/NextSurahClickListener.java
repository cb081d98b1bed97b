/*
 * Switches SurehActivity to the next sureh: it bumps surehId, clears the ayeh selection to -1 and
 * hides the header and control bars, then reloads through loadSettings(false).
 */
package ir.melvono.quran;

import android.view.View;

class NextSurahClickListener implements View.OnClickListener {
    private final SurehActivity activity;

    NextSurahClickListener(SurehActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // surehId stops at 114, but loadSettings still runs and reloads the current sureh.
        if (activity.surehId < 114) {
            activity.surehId += 1;
        }

        try {
            activity.headerLayout.setVisibility(View.GONE);
            activity.controlLayout.setVisibility(View.GONE);
            activity.ayehAdapter.selectedPosition = -1;
            activity.ayehAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.loadSettings(false);
    }
}
