/*
 * Detects once per process how the platform places a right-to-left sample line and caches the
 * answer in a static field for all later calls.
 */
package ir.melvono.util;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;

public class LayoutDirectionUtil {

    /**
     * Lays out a right-to-left sample text and checks where its first line starts.
     * @return true if the first line starts at the left edge (position 0).
     */
    public static boolean isRtlLayout(){
        if (cachedResult == null) {
            CharSequence heading = "به نام";
            CharSequence body = "به نام";

            String spannedContent = heading+"\n"+body+body;


            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spannedContent);
            // Width 500 leaves room for the short sample on one line, so its left edge depends
            // only on how ALIGN_NORMAL is resolved for this text.
            StaticLayout staticLayout = new StaticLayout(stringBuilder, new TextPaint(), 500, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);

            float lineLeft = staticLayout.getLineLeft(0);

            // Stored as a Boolean so that null can mean "not computed yet"; any non-zero left
            // offset yields false.
            cachedResult = (lineLeft == 0);
        }
        return cachedResult;
    }

    // We only have to compute a single time
    private static Boolean cachedResult;
}
