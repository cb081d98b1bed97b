package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

class AddLabelItemClickListener implements AdapterView.OnItemClickListener {
    final AddLabel_Activity activity;

    AddLabelItemClickListener(AddLabel_Activity addLabel_Activity) {
        this.activity = addLabel_Activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.labelInput.setText("");
        if (this.activity.labelItems.get(i).isExpanded()) {
            // Each row's Position holds its saved label id.
            this.activity.labelDatabase.removeTagFromAyah(this.activity.surehId, this.activity.ayehId, this.activity.labelItems.get(i).getPosition());
            this.activity.labelItems.get(i).setExpanded(false);
        } else {
            this.activity.labelDatabase.addTagToAyah(this.activity.surehId, this.activity.ayehId, this.activity.labelItems.get(i).getPosition());
            this.activity.labelItems.get(i).setExpanded(true);
        }
        this.activity.labelAdapter.notifyDataSetChanged();
        for (int i2 = 0; i2 < this.activity.labelItems.size(); i2++) {
            if (this.activity.labelItems.get(i2).isExpanded()) {
                // The clicked position i is passed with every title still set.
                this.activity.applyLabel(this.activity.labelItems.get(i2).getTitle(), i);
            }
        }
    }
}
