/*
 * Toggles a source row on the search screen when it is tapped. The new state is saved in app
 * settings, and the list is then redrawn to show it.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

import ir.melvono.util.AppSettings;

class SearchItemToggleListener implements AdapterView.OnItemClickListener {
    final SearchActivity_All_Content content;

    SearchItemToggleListener(SearchActivity_All_Content content) {
        this.content = content;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
        // The item itself holds the state. SearchButtonClickListener later reads isExpanded to
        // choose the sources.
        this.content.items.get(position).setExpanded(!this.content.items.get(position).isExpanded());
        String tempSetting = "";
        // The key depends on the row kind. Kind 3 at position 5 gives "TransSearch5" and kind 4
        // gives "TafsirSearch5". Kinds 1 and 2 use fixed keys.
        switch (this.content.items.get(position).getCount()) {
            case 1:
                tempSetting = "QuranSearch";
                break;
            case 2:
                tempSetting = "AnnotationSearch";
                break;
            case 3:
                tempSetting = "TransSearch" + String.valueOf(this.content.items.get(position).getPosition());
                break;
            case 4:
                tempSetting = "TafsirSearch" + String.valueOf(this.content.items.get(position).getPosition());
                break;
        }
        // Saved as "1" when expanded and "0" otherwise.
        if (this.content.items.get(position).isExpanded()) {
            AppSettings.putString(this.content.getBaseContext(), tempSetting, "1");
        } else {
            AppSettings.putString(this.content.getBaseContext(), tempSetting, "0");
        }
        // The adapter redraws from items, whose flag was flipped above.
        this.content.resultsAdapter.notifyDataSetChanged();
    }
}
