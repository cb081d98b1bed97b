/*
 * Forwards a click to the root-and-word results activity's refresh method and has no logic of its
 * own.
 */
package ir.melvono.quran;

import android.view.View;

class RootWordRefreshListener implements View.OnClickListener {
    final SearchInRootAndWords activity;

    RootWordRefreshListener(SearchInRootAndWords searchinrootandwords) {
        activity = searchinrootandwords;
    }

    @Override
    public void onClick(View view) {
        activity.refresh();
    }
}
