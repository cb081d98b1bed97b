/*
 * Toggles a word in the root-and-word picker, keeping selectedWordIds in step with the expanded
 * flags, then rebuilds the chosen-titles text.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

class WordItemClickListener implements AdapterView.OnItemClickListener {
    final Search_WordAndRoot activity;

    WordItemClickListener(Search_WordAndRoot activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int pos, long id) {
        activity.chosenTitlesText.setText("");
        if (activity.wordItems.get(pos).isExpanded()) {
            activity.wordItems.get(pos).setExpanded(false);
            // indexOf finds where the word's getPosition value sits, so remove drops that entry;
            // -1 means the value was not listed and is skipped.
            int index = activity.selectedWordIds.indexOf(activity.wordItems.get(pos).getPosition());
            if (index >= 0) {
                activity.selectedWordIds.remove(index);
            }
        } else {
            activity.wordItems.get(pos).setExpanded(true);
            activity.selectedWordIds.add(activity.wordItems.get(pos).getPosition());
        }
        activity.wordAdapter.notifyDataSetChanged();
        // The text was cleared first and is now refilled by calling addTitle for each expanded
        // word and then each expanded root, in list order, the same as the root listener.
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
