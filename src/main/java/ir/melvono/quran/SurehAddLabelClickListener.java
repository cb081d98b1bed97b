/*
 * Opens AddLabel_Activity for the ayah selected in SurehActivity, passing the sureh id as SID, the
 * sureh name for the active language as SName and the ayah's record id as AID.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;


class SurehAddLabelClickListener implements View.OnClickListener {
    final SurehActivity activity;

    SurehAddLabelClickListener(SurehActivity surehActivity) {
        this.activity = surehActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, AddLabel_Activity.class);
        intent.putExtra("SID", this.activity.surehId);
        if (this.activity.lang.equals("en")) {
            intent.putExtra("SName", this.activity.currentSurehInfo.getLabel());
        } else {
            intent.putExtra("SName", this.activity.currentSurehInfo.getNote());
        }
        // Needs a selected row, because selectedPosition is -1 when nothing is selected and
        // get(-1) throws.
        intent.putExtra("AID", this.activity.ayehList.get(this.activity.ayehAdapter.selectedPosition).getRecordId());
        this.activity.startActivity(intent);
    }
}
