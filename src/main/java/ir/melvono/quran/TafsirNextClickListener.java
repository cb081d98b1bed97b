/*
 * Shows the next tafsir page: fetches the page after the current one, renders its text and sets
 * the title to its two page numbers in Arabic digits.
 */
package ir.melvono.quran;

import android.view.View;
import ir.melvono.util.ArabicNumbers;

class TafsirNextClickListener implements View.OnClickListener {
    private final Tafsir_activity activity;

    TafsirNextClickListener(Tafsir_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.tafsir = activity.database.getTafsirByPage(activity, activity.tafsir.getMatchCount() + 1);
        // htmlPrefix must open the div and body that the appended "</div></body>" closes.
        activity.tafsirWebView.loadDataWithBaseURL("", activity.htmlPrefix + activity.tafsir.getNotFoundText() + "</div></body>", "text/html", "UTF-8", "");
        activity.tafsirNameView.setText(" ج " + ArabicNumbers.convert(activity.tafsir.getStartPage()) + " ص " + ArabicNumbers.convert(activity.tafsir.getEndPage()));
    }
}
