package ir.melvono.quran;

import android.view.View;
import ir.melvono.util.ArabicNumbers;

class TafsirPrevClickListener implements View.OnClickListener {
    private final Tafsir_activity activity;

    TafsirPrevClickListener(Tafsir_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Steps to the record whose id is one lower.
        activity.tafsir = activity.database.getTafsir(activity, activity.tafsir.getId() - 1);
        // htmlPrefix must open the div and body that this string closes.
        activity.tafsirWebView.loadDataWithBaseURL("", activity.htmlPrefix + activity.tafsir.getText() + "</div></body>", "text/html", "UTF-8", "");
        // Shows volume, then page, in Arabic digits.
        activity.tafsirNameView.setText(" ج " + ArabicNumbers.toArabic(activity.tafsir.getVolume()) + " ص " + ArabicNumbers.toArabic(activity.tafsir.getPage()));
    }
}
