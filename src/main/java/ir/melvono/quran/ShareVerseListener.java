/*
 * Shares the selected search-all result's translation as plain text through a chooser titled with
 * the app name.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.text.Html;
import android.view.View;



class ShareVerseListener implements View.OnClickListener {
    final SearchInAll activity;

    ShareVerseListener(SearchInAll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Html.fromHtml turns markup in the translation into styled text, and toString keeps only
        // its characters, so tags do not reach the receiving app.
        String content = Html.fromHtml(activity.resultLists.get(activity.resultSpinner.getSelectedItemPosition()).get(activity.adapter.selectedPosition).getTranslation()).toString();
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("text/plain");
        share.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
        share.putExtra("android.intent.extra.TEXT", content);
        activity.startActivity(Intent.createChooser(share, activity.getResources().getString(R.string.app_name)));
    }
}
