/*
 * Runs the search-all query when the typed text has at least two characters; otherwise it shows an
 * error dialog with a custom dark title.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import org.holoeverywhere.widget.TextView;

class SearchClickListener implements View.OnClickListener {
    final SearchInAll activity;

    SearchClickListener(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // searchWord is overwritten even when the input is too short to search.
        activity.searchWord = activity.searchInput.getText().toString();
        // The check counts chars: "a" shows the error, while "ab" calls search() and returns
        // before the dialog code.
        if (activity.searchWord.length() >= 2) {
            activity.search();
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
        // The dialog's title and message are set after create, so the message shown comes from
        // search_error_2.
        android.app.AlertDialog dialog = builder.create();
        dialog.setTitle(activity.getResources().getString(R.string.Error));
        dialog.setMessage(activity.getResources().getString(R.string.search_error_2));
        dialog.show();
    }

}
