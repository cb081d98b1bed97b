/*
 * Shows the search bar in place of the title bar, recolouring the header and clearing the query
 * text.
 */
package ir.melvono.quran;

import android.view.View;

class ShowSearchListener implements View.OnClickListener {
    final Search_WordAndRoot activity;

    ShowSearchListener(Search_WordAndRoot activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Root selections are cleared only when the bar was hidden, mirroring the clear listener,
        // which resets word selections when closing. The expanded flags, chosen titles and
        // selectedRootIds are reset together.
        if (activity.searchBar.getVisibility() == View.INVISIBLE) {
            activity.chosenTitlesText.setText("");
            for (int i = 0; i < activity.rootItems.size(); i++) {
                activity.rootItems.get(i).setExpanded(false);
            }
            activity.rootAdapter.notifyDataSetChanged();
            activity.selectedRootIds.clear();
        }
        activity.searchBar.setVisibility(View.VISIBLE);
        activity.titleBar.setVisibility(View.INVISIBLE);
        activity.headerView.setBackgroundColor(0xff002572);
        activity.queryText.setText("");
    }
}
