/*
 * Handles the choice made in SurehActivity's action dialog. It builds one text from the
 * long-pressed ayeh, at ayehIndex as set by WordLongClickListener. It then shares that text or
 * copies it, or searches for the word held in pendingText.
 */
package ir.melvono.quran;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;
import ir.melvono.util.ActionCallback;
import ir.melvono.util.ActionDialog;

class ShareMenuListener implements ActionCallback {
    private final SurehActivity activity;

    ShareMenuListener(SurehActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionSelected(ActionDialog actionDialog, int pos, int actionId) {
        // Parts are joined in order: translation, Arabic, English. English is added only when
        // longer than one character, so shareText may end up empty and is still sent.
        String shareText = "";
        if (activity.showQuran) {
            shareText += activity.ayehList.get(activity.ayehIndex).getTranslation() + "\n";
        }
        if (activity.showAnnotation) {
            shareText += activity.ayehList.get(activity.ayehIndex).getAnnotationText() + "\n";
        }
        if (activity.ayehList.get(activity.ayehIndex).getTextEnglish().length() > 1) {
            shareText = shareText + activity.ayehList.get(activity.ayehIndex).getTextEnglish();
        }

        // actionId 1 shares, 2 copies and 3 searches; any other id builds the text and does
        // nothing with it.
        switch (actionId) {
            case 1:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                activity.startActivity(Intent.createChooser(sendIntent, activity.getResources().getString(R.string.app_name)));
                break;
            case 2:
                // Below API 11 only the older text ClipboardManager exists. From 11 on, the text
                // goes in as a plain-text ClipData with the label "label".
                if (Build.VERSION.SDK_INT < 11) {
                    android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(shareText);
                } else {
                    android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData clip = android.content.ClipData.newPlainText("label", shareText);
                    clipboard.setPrimaryClip(clip);
                }


                // The confirmation toast follows either clipboard path.
                Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.Copy), Toast.LENGTH_SHORT).show();
                break;
            case 3:
                // Search needs pendingText longer than 2 characters, so at least 3. The word from
                // WordLongClickListener can carry a leading space, which counts toward the length:
                // " ab" passes with 3 characters.
                if (activity.pendingText.length() > 2) {
                    Intent myIntent = new Intent(activity, SearchInAll.class);
                    myIntent.putExtra("Word", activity.pendingText);
                    myIntent.putExtra("Quran", 1);
                    activity.startActivity(myIntent);
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.Nothing), Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
