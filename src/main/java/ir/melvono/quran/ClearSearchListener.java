/*
 * Closes the search bar and brings back the title bar, clearing the query text and recolouring the
 * header.
 */
package ir.melvono.quran;

import android.view.View;

class ClearSearchListener implements View.OnClickListener {
    final Search_WordAndRoot activity;

    ClearSearchListener(Search_WordAndRoot activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Word selections are reset only when the bar was showing. The expanded flags, the
        // chosen-titles text and selectedWordIds are cleared together so they stay in step.
        if (activity.searchBar.getVisibility() == View.VISIBLE) {
            activity.chosenTitlesText.setText("");
            for (int i = 0; i < activity.wordItems.size(); i++) {
                activity.wordItems.get(i).setExpanded(false);
            }
            activity.wordAdapter.notifyDataSetChanged();
            activity.selectedWordIds.clear();
        }
        activity.searchBar.setVisibility(View.INVISIBLE);
        activity.titleBar.setVisibility(View.VISIBLE);
        activity.queryText.setText("");
        activity.headerView.setBackgroundColor(0xff005e3b);
    }
}
