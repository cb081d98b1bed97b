/*
 * Toggles the action panel for a tapped search result. If the actions view is showing, any tap
 * hides it and the info views and clears the selection. Otherwise the tapped row becomes selected
 * and its tafsir location and sura and ayah labels are filled. The panels are then shown, and the
 * favorite icon is set from the row's bookmark state.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchInAll activity;

    SearchResultItemClickListener(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int pos, long id) {
        // Visibility 0 is View.VISIBLE. A second tap on any row closes the panel instead of moving
        // the selection.
        if (this.activity.ayehActionsView.getVisibility() == 0) {
            this.activity.ayehActionsView.setVisibility(View.GONE);
            this.activity.ayehInfoView.setVisibility(View.GONE);
            this.activity.tafsirInfoView.setVisibility(View.GONE);
            // -1 marks no selection before the list is redrawn.
            this.activity.adapter.selectedPosition = -1;
            this.activity.adapter.notifyDataSetChanged();
            return;
        }
        // Set first because every lookup below indexes with adapter.selectedPosition. The spinner
        // position picks which result list is indexed.
        this.activity.adapter.selectedPosition = pos;
        // The check uses row 0 of the list chosen in the spinner, while the text uses the tapped
        // row. When the check fails, the tafsir view keeps the state it was given earlier.
        if (this.activity.resultLists.get(this.activity.resultSpinner.getSelectedItemPosition()).get(0).getHizbNumber() > 0) {
            this.activity.tafsirInfoView.setVisibility(View.VISIBLE);
            // Shows the juz number and hizb number of the tapped row, each after its label letter.
            this.activity.tafsirInfoText.setText(" ج " + this.activity.resultLists.get(this.activity.resultSpinner.getSelectedItemPosition()).get(this.activity.adapter.selectedPosition).getJuzNumber() + " , ص " + this.activity.resultLists.get(this.activity.resultSpinner.getSelectedItemPosition()).get(this.activity.adapter.selectedPosition).getHizbNumber() + "");
        }
        // A positive end index shows a name and the record id. "en" uses getSuraTitleEn and any
        // other language uses getSuraTitle.
        if (this.activity.resultLists.get(this.activity.resultSpinner.getSelectedItemPosition()).get(this.activity.adapter.selectedPosition).getEndIndex() > 0) {
            if (this.activity.lang.equals("en")) {
                this.activity.ayehInfoText.setText(this.activity.resultLists.get(this.activity.resultSpinner.getSelectedItemPosition()).get(this.activity.adapter.selectedPosition).getSuraTitleEn() + " , " + this.activity.getResources().getString(R.string.Ayeh) + " " + this.activity.resultLists.get(this.activity.resultSpinner.getSelectedItemPosition()).get(this.activity.adapter.selectedPosition).getRecordId() + "");
            } else {
                this.activity.ayehInfoText.setText(this.activity.resultLists.get(this.activity.resultSpinner.getSelectedItemPosition()).get(this.activity.adapter.selectedPosition).getSuraTitle() + " , " + this.activity.getResources().getString(R.string.Ayeh) + " " + this.activity.resultLists.get(this.activity.resultSpinner.getSelectedItemPosition()).get(this.activity.adapter.selectedPosition).getRecordId() + "");
            }
        } else {
            // Cleared so text from an earlier row does not remain.
            this.activity.ayehInfoText.setText("");
        }
        this.activity.ayehActionsView.setVisibility(View.VISIBLE);
        this.activity.ayehInfoView.setVisibility(View.VISIBLE);
        this.activity.adapter.notifyDataSetChanged();
        // Checked each time the panel opens, so the icon follows the tapped row.
        if (this.activity.resultLists.get(this.activity.resultSpinner.getSelectedItemPosition()).get(this.activity.adapter.selectedPosition).isBookmarked()) {
            this.activity.favoriteImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.favorits_icon));
        } else {
            this.activity.favoriteImage.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.favorits_selector));
        }
    }
}
