/*
 * Click handler that asks SearchInAll to select the next search result.
 */
package ir.melvono.quran;

import android.view.View;

class SearchInAllSecondActionClickListener implements View.OnClickListener {
    final SearchInAll activity;

    SearchInAllSecondActionClickListener(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.selectNextResult();
    }
}
