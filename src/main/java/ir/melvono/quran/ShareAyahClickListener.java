/*
 * Sends the selected ayeh's translation text through the system share chooser, with the app name
 * as both the subject and the chooser title.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class ShareAyahClickListener implements View.OnClickListener {
    private final SurehActivity activity;

    ShareAyahClickListener(SurehActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String s;
        // The text is sent as stored, without the HTML-to-text step that ShareTagClickListener
        // applies; a selectedPosition of -1 makes get throw.
        s = activity.ayehList.get(activity.ayehAdapter.selectedPosition).getTranslation();
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, s);
        activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.app_name)));
    }
}
