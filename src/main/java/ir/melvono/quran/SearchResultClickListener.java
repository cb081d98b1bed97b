/*
 * Reopens a saved search from the history list. An entry whose language or publisher is not "0"
 * goes to SearchInRootAndWords with those two values. Any other entry goes to SearchInAll with its
 * word, Quran value and translation and tafsir lists.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchResultClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int list_position, long arg3) {
        // Built before the branch, but only used when the entry is not a root-and-word search.
        Intent intent = new Intent(this.activity, SearchInAll.class);
        // Either field differing from "0" selects the root-and-word screen, and the Intent above
        // is dropped.
        if (!this.activity.history.get(list_position).getLanguage().equals("0") || !this.activity.history.get(list_position).getPublisher().equals("0")) {
            Intent rootIntent = new Intent(this.activity, SearchInRootAndWords.class);
            // getLanguage fills RootIDS and getPublisher fills WORDIDS.
            rootIntent.putExtra("RootIDS", this.activity.history.get(list_position).getLanguage());
            rootIntent.putExtra("WORDIDS", this.activity.history.get(list_position).getPublisher());
            this.activity.startActivity(rootIntent);
            return;
        }
        try {
            // A null field throws inside equals. Each extra sits in its own try, so one failing
            // getter still lets the others be set.
            if (!this.activity.history.get(list_position).getAuthor().equals("0")) {
                intent.putExtra("Trans", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!this.activity.history.get(list_position).getVersion().equals("0")) {
                intent.putExtra("Tafsir", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Mapping for SearchInAll: getFilePath fills TransNames, getDownloadUrl fills
            // TafsirNames, getAuthor fills TransIDs and getVersion fills TafsirIDs.
            intent.putExtra("TransNames", this.activity.history.get(list_position).getFilePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            intent.putExtra("TafsirNames", this.activity.history.get(list_position).getDownloadUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            intent.putExtra("TransIDs", this.activity.history.get(list_position).getAuthor());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            intent.putExtra("TafsirIDs", this.activity.history.get(list_position).getVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Quran gets whatever getEditionNumber returns, while the search button always sends 1.
        intent.putExtra("Quran", this.activity.history.get(list_position).getEditionNumber());
        intent.putExtra("Word", this.activity.history.get(list_position).getName());
        // A reopened entry carries History 0. A fresh search from SearchButtonClickListener sends
        // no History extra.
        intent.putExtra("History", 0);
        this.activity.startActivity(intent);
    }
}
