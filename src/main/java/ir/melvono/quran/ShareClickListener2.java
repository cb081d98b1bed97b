/*
 * Shares the selected favorite's translation as plain text through a chooser, with the app name as
 * both the subject and the chooser title.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.text.Html;
import android.view.View;

class ShareClickListener2 implements View.OnClickListener {
    final FavoriteActivity activity;

    ShareClickListener2(FavoriteActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // The translation holds HTML; fromHtml strips the tags and decodes entities, so the shared
        // text carries no markup.
        String shareBody=Html.fromHtml(activity.favorites.get(activity.adapter.selectedPosition).getTranslation()).toString();
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        activity.startActivity(Intent.createChooser(sharingIntent, activity.getResources().getString(R.string.app_name)));
    }
}
