/*
 * Submits the root-and-word picker. When at least one title is chosen, it joins the ids and titles
 * of every expanded root and word into comma lists, saves a history entry and opens
 * SearchInRootAndWords with the two id lists. With nothing chosen it shows an error dialog
 * instead. The chosen-titles text is the only gate, so it must stay in step with the expanded
 * flags set by the item click listeners.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

class SearchSubmitListener implements View.OnClickListener {
    final Search_WordAndRoot activity;

    SearchSubmitListener(Search_WordAndRoot activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.chosenTitlesText.getText().toString().length() >= 1) {
            String rootIds = "";
            String rootNames = "";
            // Each expanded item adds a leading comma, so roots 3 and 7 build ",3,7" before the
            // first character is cut below.
            for (int i = 0; i < activity.rootItems.size(); i++) {
                if (activity.rootItems.get(i).isExpanded()) {
                    rootIds = new StringBuilder(String.valueOf(rootIds)).append(',').append(String.valueOf(activity.rootItems.get(i).getPosition())).toString();
                    rootNames = new StringBuilder(String.valueOf(rootNames)).append(',').append(String.valueOf(activity.rootItems.get(i).getTitle())).toString();
                }
            }
            // The length check avoids calling substring on an empty string; a single id such as
            // ",5" becomes "5".
            if (rootIds.length() > 1) {
                rootIds = rootIds.substring(1);
            }
            if (rootNames.length() > 1) {
                rootNames = rootNames.substring(1);
            }
            String wordNames = "";
            String wordIds = "";
            for (int i = 0; i < activity.wordItems.size(); i++) {
                if (activity.wordItems.get(i).isExpanded()) {
                    wordIds = new StringBuilder(String.valueOf(wordIds)).append(',').append(String.valueOf(activity.wordItems.get(i).getPosition())).toString();
                    wordNames = new StringBuilder(String.valueOf(wordNames)).append(',').append(String.valueOf(activity.wordItems.get(i).getTitle())).toString();
                }
            }
            if (wordIds.length() > 1) {
                wordIds = wordIds.substring(1);
            }
            if (wordNames.length() > 1) {
                wordNames = wordNames.substring(1);
            }
            // When any word is chosen, the call leads with word names and passes "0" where the
            // root-only call passes rootIds. With only roots chosen, it leads with root names and
            // passes "0" where wordIds would go.
            if (wordIds.length() > 0) {
                activity.dbHelper.saveSearchHistory(wordNames, "", 1, 0, "0", wordIds, "", rootNames, wordNames);
            } else {
                activity.dbHelper.saveSearchHistory(rootNames, "", 1, 0, rootIds, "0", "", rootNames, wordNames);
            }
            Intent intent = new Intent(activity, SearchInRootAndWords.class);
            // Both extras are always sent; a kind with nothing chosen arrives as an empty string.
            intent.putExtra("RootIDS", rootIds);
            intent.putExtra("WORDIDS", wordIds);
            activity.startActivity(intent);
            return;
        }
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        TextView title = new TextView(activity);
        title.setText(activity.getResources().getString(R.string.Error));
        title.setBackgroundColor(Color.DKGRAY);
        title.setPadding(10, 10, 10, 10);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20F);
        builder.setCustomTitle(title);
        builder.setTitle(activity.getResources().getString(R.string.Register));
        android.app.AlertDialog dialog = builder.create();
        dialog.setTitle(activity.getResources().getString(R.string.Error));
        dialog.setMessage(activity.getResources().getString(R.string.search_error_1));
        dialog.show();
    }

}
