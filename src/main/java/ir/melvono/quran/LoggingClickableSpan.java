/*
 * Clickable text span that logs the text it covers under the tag QuranT when tapped. It casts the
 * widget to a TextView whose text is Spanned.
 */
package ir.melvono.quran;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class LoggingClickableSpan extends ClickableSpan {
    @Override
    public void onClick(View widget) {
        Spanned s = (Spanned) ((TextView) widget).getText();
        Log.d("QuranT", "onClick [" + s.subSequence(s.getSpanStart(this), s.getSpanEnd(this)) + "]");
    }
}
