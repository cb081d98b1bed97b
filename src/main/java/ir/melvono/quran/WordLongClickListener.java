/*
 * On a long press of an ayeh row, stores the row in ayehIndex and the word around the touched
 * character in pendingText, then shows contextMenu; ShareMenuListener reads both fields.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;

class WordLongClickListener implements AdapterView.OnItemLongClickListener {
    private final SurehActivity activity;

    WordLongClickListener(SurehActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int index, long id) {
        activity.ayehIndex = index;
        try {
            // find the word around the touched character by scanning to the nearest spaces
            int first = 0;
            // first stops on the space itself, so the word keeps a leading space; index 0 is never
            // tested, so a first word starts at 0. Example: "In the name" with selectedOffset 4
            // gives first 2 and end 6, so pendingText is " the".
            for (int ch = activity.ayehAdapter.selectedOffset; ch > 0; ch--) {
                String s = activity.ayehList.get(index).getTranslation().substring(ch, ch + 1);
                if (s.equals(" ")) {
                    first = ch;
                    break;
                }
            }
            int end = activity.ayehList.get(index).getTranslation().length();
            for (int ch = activity.ayehAdapter.selectedOffset; ch < activity.ayehList.get(index).getTranslation().length(); ch++) {
                String s = activity.ayehList.get(index).getTranslation().substring(ch, ch + 1);
                if (s.equals(" ")) {
                    end = ch;
                    break;
                }
            }


            // pendingText is reset only after both scans, so if they throw, the previous value
            // stays while the menu still shows.
            activity.pendingText = "";
            activity.pendingText = activity.ayehList.get(index).getTranslation().substring(first, end);


        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.contextMenu.show(view);
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
