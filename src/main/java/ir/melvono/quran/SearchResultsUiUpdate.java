/*
 * Shows search results on the UI thread after SearchRunnable has filled the activity's lists. The
 * first list is bound to a new SearchAdapter, and the spinner gets one title per list in the same
 * order. With no lists the empty view appears instead. A search that found something is written to
 * search history when saveHistory is 1.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.ArrayAdapter;

import ir.melvono.adapter.SearchAdapter;

class SearchResultsUiUpdate implements Runnable {
    final SearchRunnable searchTask;

    SearchResultsUiUpdate(SearchRunnable searchTask) {
        this.searchTask = searchTask;
    }

    @Override
    public void run() {
        // The loading view is hidden whatever the outcome.
        this.searchTask.activity.loadingView.setVisibility(View.INVISIBLE);
        if (this.searchTask.activity.resultLists.size() > 0) {
            // Index 0 is whichever source was added first. The spinner also starts at its first
            // entry, so list and spinner agree.
            this.searchTask.activity.adapter = new SearchAdapter(this.searchTask.activity, this.searchTask.activity.resultLists.get(0), 1);
            this.searchTask.activity.resultListView.setAdapter(this.searchTask.activity.adapter);
            this.searchTask.activity.resultListView.setVisibility(View.VISIBLE);
            this.searchTask.activity.resultSpinner.setVisibility(View.VISIBLE);
            if (this.searchTask.activity.saveHistory == 1) {
                // History is saved only when at least one list was found.
                this.searchTask.activity.database.saveSearchHistory(this.searchTask.activity.searchWord, this.searchTask.activity.transIds, this.searchTask.activity.searchQuran, this.searchTask.activity.searchAnnotation, "0", "0", this.searchTask.activity.tafsirIds, this.searchTask.activity.transNames, this.searchTask.activity.tafsirNames);
            }
        } else {
            // The result list and spinner keep their earlier visibility when nothing was found.
            this.searchTask.activity.emptyView.setVisibility(View.VISIBLE);
        }
        try {
            // With no titles the spinner keeps its previous adapter.
            if (this.searchTask.activity.resultTitles.size() > 0) {
                // Each spinner entry is a title with its count, in the same order as resultLists.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.searchTask.activity, R.layout.simple_spinner_item, this.searchTask.activity.resultTitles);
                this.searchTask.activity.resultSpinner.setAdapter(dataAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
