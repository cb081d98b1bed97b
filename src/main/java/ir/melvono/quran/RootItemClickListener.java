/*
 * Toggles a root in the root-and-word picker, then rebuilds the chosen-titles text from scratch.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

class RootItemClickListener implements AdapterView.OnItemClickListener {
    final Search_WordAndRoot activity;

    RootItemClickListener(Search_WordAndRoot activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
        activity.chosenTitlesText.setText("");
        // Expansion doubles as selection: collapsing a root removes its getPosition value from
        // selectedRootIds, and expanding appends that value.
        if (activity.rootItems.get(pos).isExpanded()) {
            activity.rootItems.get(pos).setExpanded(false);
            // indexOf finds where the value sits, so remove drops that entry; a result of -1 means
            // the value is not listed and is skipped.
            int index = activity.selectedRootIds.indexOf(activity.rootItems.get(pos).getPosition());
            if (index >= 0) {
                activity.selectedRootIds.remove(index);
            }
        } else {
            activity.rootItems.get(pos).setExpanded(true);
            activity.selectedRootIds.add(activity.rootItems.get(pos).getPosition());
        }
        activity.rootAdapter.notifyDataSetChanged();
        // The text was cleared above, and addTitle is now called for each expanded word and then
        // each expanded root, in list order.
        for (int i = 0; i < activity.wordItems.size(); i++) {
            if (activity.wordItems.get(i).isExpanded()) {
                activity.addTitle(activity.wordItems.get(i).getTitle());
            }
        }
        for (int i = 0; i < activity.rootItems.size(); i++) {
            if (activity.rootItems.get(i).isExpanded()) {
                activity.addTitle(activity.rootItems.get(i).getTitle());
            }
        }
    }
}
