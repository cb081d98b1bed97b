/*
 * Toggles a label on the current ayah when its row in the label list is tapped. The row's expanded
 * flag records whether the label is attached, and the database is updated to match. The label
 * input is then rebuilt from each row still expanded. It reads and writes the activity's fields
 * directly, so the activity's lists, adapter, database and sureh and ayeh ids must be set before
 * any click arrives.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

class AddLabelItemClickListener implements AdapterView.OnItemClickListener {
    final AddLabel_Activity activity;

    AddLabelItemClickListener(AddLabel_Activity addLabel_Activity) {
        this.activity = addLabel_Activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Cleared first so that the loop below re-applies each set label from an empty input.
        this.activity.labelInput.setText("");
        if (this.activity.labelItems.get(position).isExpanded()) {
            // Each row's Position holds its saved label id.
            this.activity.labelDatabase.removeTagFromAyah(this.activity.surehId, this.activity.ayehId, this.activity.labelItems.get(position).getPosition());
            this.activity.labelItems.get(position).setExpanded(false);
        } else {
            this.activity.labelDatabase.addTagToAyah(this.activity.surehId, this.activity.ayehId, this.activity.labelItems.get(position).getPosition());
            this.activity.labelItems.get(position).setExpanded(true);
        }
        this.activity.labelAdapter.notifyDataSetChanged();
        for (int i = 0; i < this.activity.labelItems.size(); i++) {
            if (this.activity.labelItems.get(i).isExpanded()) {
                // The clicked position is passed with every title still set.
                this.activity.applyLabel(this.activity.labelItems.get(i).getTitle(), position);
            }
        }
    }
}
