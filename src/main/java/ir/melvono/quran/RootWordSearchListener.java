/*
 * Forwards a click straight to the root-and-word results activity's search method and holds no
 * state beyond the activity.
 */
package ir.melvono.quran;

import android.view.View;

class RootWordSearchListener implements View.OnClickListener {
    final SearchInRootAndWords activity;

    RootWordSearchListener(SearchInRootAndWords searchinrootandwords) {
        activity = searchinrootandwords;
    }

    @Override
    public void onClick(View view) {
        activity.search();
    }
}
