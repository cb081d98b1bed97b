/*
 * Shares the translation of the selected root-and-word result verse as plain text through the
 * system chooser, using the app name as both subject and chooser title.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

import ir.melvono.model.Verse;

class ShareRootWordListener implements View.OnClickListener {
    final SearchInRootAndWords activity;

    ShareRootWordListener(SearchInRootAndWords searchinrootandwords) {
        activity = searchinrootandwords;
    }

    @Override
    public void onClick(View view) {
        // The translation is sent as returned, without the HTML conversion that the search-all
        // share applies.
        String content = ((Verse) activity.verses.get(activity.adapter.selectedPosition)).getTranslation();
        Intent share = new Intent("android.intent.action.SEND");
        share.setType("text/plain");
        share.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
        share.putExtra("android.intent.extra.TEXT", content);
        activity.startActivity(Intent.createChooser(share, activity.getResources().getString(R.string.app_name)));
    }
}
