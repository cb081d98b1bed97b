/*
 * Removes one chosen word or root when its clickable span in the chosen-titles text is tapped,
 * then rebuilds that text. The search bar's visibility decides which list the span belongs to: the
 * word list while the bar is visible, the root list otherwise. The matching item is unmarked, its
 * id is dropped from the matching selected-id list and its adapter is refreshed. Then every marked
 * word, followed by every marked root, is added back through addTitle.
 */
package ir.melvono.quran;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

class WordSpanClickListener extends LoggingClickableSpan {
    final Search_WordAndRoot activity;

    WordSpanClickListener(Search_WordAndRoot search_WordAndRoot) {
        this.activity = search_WordAndRoot;
    }

    // Unmarks the clicked item and re-applies the items that are still marked
    @Override
    public void onClick(View view) {
        Spanned spanned = (Spanned) ((TextView) view).getText();
        // The span's bounds within the TextView's text give the tapped title; the view must hold
        // Spanned text for the cast to work.
        String title = spanned.subSequence(spanned.getSpanStart(this), spanned.getSpanEnd(this)).toString();
        this.activity.chosenTitlesText.setText("");
        int i;
        int itemIndex;
        // 0 is View.VISIBLE; while the search bar shows, the span names a word item.
        if (this.activity.searchBar.getVisibility() == 0) {
            i = 0;
            // The first word whose title matches is used, so duplicate titles resolve to the
            // earliest item.
            while (true) {
                if (i >= this.activity.wordItems.size()) {
                    itemIndex = 0;
                    break;
                } else if (this.activity.wordItems.get(i).getTitle().equals(title)) {
                    itemIndex = i;
                    break;
                } else {
                    i++;
                }
            }
            this.activity.wordItems.get(itemIndex).setExpanded(false);
            // indexOf finds the item's id in selectedWordIds and remove(i) removes by that index;
            // -1 means the id was not selected, so nothing is removed.
            i = this.activity.selectedWordIds.indexOf(this.activity.wordItems.get(itemIndex).getPosition());
            if (i >= 0) {
                this.activity.selectedWordIds.remove(i);
            }
            this.activity.wordAdapter.notifyDataSetChanged();
            // In both branches, words are added back before roots, which keeps the same order of
            // titles.
            for (i = 0; i < this.activity.wordItems.size(); i++) {
                if (this.activity.wordItems.get(i).isExpanded()) {
                    this.activity.addTitle(this.activity.wordItems.get(i).getTitle());
                }
            }
            for (int i3 = 0; i3 < this.activity.rootItems.size(); i3++) {
                if (this.activity.rootItems.get(i3).isExpanded()) {
                    this.activity.addTitle(this.activity.rootItems.get(i3).getTitle());
                }
            }
            return;
        }
        i = 0;
        while (true) {
            if (i >= this.activity.rootItems.size()) {
                itemIndex = 0;
                break;
            } else if (this.activity.rootItems.get(i).getTitle().equals(title)) {
                itemIndex = i;
                break;
            } else {
                i++;
            }
        }
        // Root branch: it mirrors the word branch with rootItems, selectedRootIds and rootAdapter.
        this.activity.rootItems.get(itemIndex).setExpanded(false);
        int idIndex = this.activity.selectedRootIds.indexOf(this.activity.rootItems.get(itemIndex).getPosition());
        if (idIndex >= 0) {
            this.activity.selectedRootIds.remove(idIndex);
        }
        this.activity.rootAdapter.notifyDataSetChanged();
        for (i = 0; i < this.activity.wordItems.size(); i++) {
            if (this.activity.wordItems.get(i).isExpanded()) {
                this.activity.addTitle(this.activity.wordItems.get(i).getTitle());
            }
        }
        for (int i4 = 0; i4 < this.activity.rootItems.size(); i4++) {
            if (this.activity.rootItems.get(i4).isExpanded()) {
                this.activity.addTitle(this.activity.rootItems.get(i4).getTitle());
            }
        }
    }
}
