/*
 * Shares the translation of the tag item selected in TagActivity through the system chooser, with
 * the app name as both the subject and the chooser title.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.text.Html;
import android.view.View;

class ShareTagClickListener implements View.OnClickListener {
    private final TagActivity activity;

    ShareTagClickListener(TagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Html.fromHtml turns the stored markup into plain text so no tags appear in the message;
        // ShareAyahClickListener sends its text without this step.
        String shareText = Html.fromHtml(activity.items
                .get(activity.adapter.selectedPosition).getTranslation()).toString();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity
                .getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        activity.startActivity(Intent.createChooser(sendIntent,
                activity.getResources().getString(R.string.app_name)));
    }
}
