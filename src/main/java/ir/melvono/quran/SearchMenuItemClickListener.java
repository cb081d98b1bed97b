/*
 * Opens one of two search screens from the search menu list. Position 0 opens word and root
 * search, position 1 opens full-content search, and any other position does nothing.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SearchMenuItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchMenuItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int list_position, long arg3) {
        switch (list_position) {
            case 0:
                Intent wordAndRootIntent = new Intent(this.activity, Search_WordAndRoot.class);
                this.activity.startActivity(wordAndRootIntent);
                return;
            case 1:
                Intent allContentIntent = new Intent(this.activity, SearchActivity_All_Content.class);
                this.activity.startActivity(allContentIntent);
                return;
            // Any row past the second starts nothing.
            default:
                return;
        }
    }
}
