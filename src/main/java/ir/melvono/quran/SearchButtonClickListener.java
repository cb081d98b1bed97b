/*
 * Starts a full-content search from the search screen. A keyword of two or more characters opens
 * SearchInAll with the word and a flag for each kind of expanded source row. Translation and
 * tafsir rows also add comma-separated lists of ids and titles. A shorter keyword shows an error
 * dialog instead, and nothing is started.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

class SearchButtonClickListener implements View.OnClickListener {
    final SearchActivity_All_Content content;

    SearchButtonClickListener(SearchActivity_All_Content content) {
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        String keyWord = this.content.searchEdit.getText().toString();
        // Length counts chars, so an empty or one-letter keyword falls through to the dialog
        // below.
        if (keyWord.length() >= 2) {
            Intent intent = new Intent(this.content, SearchInAll.class);
            String select_trans_ids = "";
            String select_tafsir_ids = "";
            String select_trans_name = "";
            String select_tafsir_name = "";
            // Only expanded rows count, and getCount picks the source kind. Kinds 1 and 2 only set
            // a flag, and values other than 1 to 4 are skipped. Each expanded kind 3 or 4 row
            // appends its position and title.
            for (int i = 0; i < this.content.items.size(); i++) {
                if (this.content.items.get(i).isExpanded()) {
                    switch (this.content.items.get(i).getCount()) {
                        case 1:
                            intent.putExtra("Quran", 1);
                            break;
                        case 2:
                            intent.putExtra("Annotation", 1);
                            break;
                        case 3:
                            intent.putExtra("Trans", 1);
                            // Every append puts a comma first, so positions 3 then 7 build ",3,7".
                            // The names list grows in step, so the same index in both lists refers
                            // to one row.
                            select_trans_ids = String.valueOf(select_trans_ids) + "," + String.valueOf(this.content.items.get(i).getPosition());
                            select_trans_name = String.valueOf(select_trans_name) + "," + this.content.items.get(i).getTitle();
                            break;
                        case 4:
                            intent.putExtra("Tafsir", 1);
                            select_tafsir_ids = String.valueOf(select_tafsir_ids) + "," + String.valueOf(this.content.items.get(i).getPosition());
                            select_tafsir_name = String.valueOf(select_tafsir_name) + "," + this.content.items.get(i).getTitle();
                            break;
                    }
                }
            }
            // Strip the leading comma from the collected lists
            if (select_trans_ids.length() > 1) {
                // A single entry such as ",3" passes the length check and becomes "3". The names
                // list is cut the same way because it also starts with a comma.
                String transIds = select_trans_ids.substring(1);
                String transNames = select_trans_name.substring(1);
                intent.putExtra("TransIDs", transIds);
                intent.putExtra("TransNames", transNames);
            }
            // No expanded tafsir row means no TafsirIDs or TafsirNames extras at all.
            if (select_tafsir_ids.length() > 1) {
                String tafsirIds = select_tafsir_ids.substring(1);
                String tafsirNames = select_tafsir_name.substring(1);
                intent.putExtra("TafsirIDs", tafsirIds);
                intent.putExtra("TafsirNames", tafsirNames);
            }
            intent.putExtra("Word", keyWord);
            // This is a fresh search, so no History extra is sent.
            this.content.startActivity(intent);
            return;
        }
        // Reached only for short keywords. The error text goes into a dark, centred custom title
        // view, and the dialog message explains the search error.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.content);
        TextView myMsg = new TextView(this.content);
        myMsg.setText(this.content.getResources().getString(R.string.Error));
        myMsg.setBackgroundColor(Color.DKGRAY);
        myMsg.setPadding(10, 10, 10, 10);
        myMsg.setGravity(Gravity.CENTER);
        myMsg.setTextColor(Color.WHITE);
        myMsg.setTextSize(20.0f);
        builder.setCustomTitle(myMsg);
        builder.setTitle(this.content.getResources().getString(R.string.Register));
        final AlertDialog alert = builder.create();
        alert.setTitle(this.content.getResources().getString(R.string.Error));
        alert.setMessage(this.content.getResources().getString(R.string.search_error_2));
        alert.show();
    }
}
