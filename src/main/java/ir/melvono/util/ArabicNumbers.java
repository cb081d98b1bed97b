/*
 * convert rewrites digits one character at a time and leaves every other character unchanged. The
 * int overload goes through String.valueOf, so a minus sign survives; -12 becomes '-' followed by
 * U+0661 U+0662.
 */
package ir.melvono.util;

import android.content.Context;
import android.widget.Toast;

import java.io.File;

/**
 * Arabic-Indic digits, plus two small helpers the download code uses.
 */
public class ArabicNumbers {

    public static String convert(int number) {
        return convert(String.valueOf(number));
    }

    /**
     * ASCII 0-9 and Persian U+06F0-06F9 digits become Arabic-Indic U+0660-0669; other characters stay.
     */
    public static String convert(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                // Offset arithmetic: '7' lies 7 above '0', which gives U+0667; Persian U+06F4
                // likewise becomes U+0664.
                c = (char) ('\u0660' + (c - '0'));
            } else if (c >= '\u06f0' && c <= '\u06f9') {
                c = (char) ('\u0660' + (c - '\u06f0'));
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public static void deleteFile(File file) {
        // The boolean from delete is discarded, so a failed delete goes unnoticed.
        file.delete();
    }

    /** Called from a BroadcastReceiver context, so no dialog. */
    public static void showMessage(Context context, String title, String message) {
        Toast.makeText(context, title + "\n" + message, Toast.LENGTH_LONG).show();
    }
}
