/*
 * Opens the tafsir screen at the location of the selected search result. The juz number is passed
 * as TafsirVolum and the hizb number as TafsirPage.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class TafsirOpenClickListener implements View.OnClickListener {
    final SearchInAll activity;

    TafsirOpenClickListener(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.activity, Tafsir_activity.class);
        // Needs a selected row. The spinner position picks the list and adapter.selectedPosition
        // the row, so a selection of -1 after the panel closes would make get throw.
        i.putExtra("TafsirVolum", this.activity.resultLists.get(this.activity.resultSpinner.getSelectedItemPosition()).get(this.activity.adapter.selectedPosition).getJuzNumber());
        i.putExtra("TafsirPage", this.activity.resultLists.get(this.activity.resultSpinner.getSelectedItemPosition()).get(this.activity.adapter.selectedPosition).getHizbNumber());
        this.activity.startActivity(i);
    }
}
