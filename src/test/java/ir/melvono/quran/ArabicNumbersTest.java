/*
 * Checks that ArabicNumbers.convert maps ASCII and Persian digits to Arabic-Indic ones in strings
 * and ints, and leaves everything else unchanged.
 */
package ir.melvono.quran;

import static org.junit.Assert.assertEquals;

import ir.melvono.util.ArabicNumbers;

import org.junit.Test;

/**
 * The search (SearchRunnable) and the ayah/tafsir numbers rely on ArabicNumbers.convert turning
 * ASCII and Persian digits into Arabic-Indic ones while leaving every other character alone.
 */
public class ArabicNumbersTest {

    @Test
    public void convertsAsciiAndPersianDigitsInMixedText() {
        // "Sura 12, آیه ۳۴ (٥)" : ASCII 12 and Persian ۳۴ become ١٢ and ٣٤; letters, Arabic-Indic ٥ stay.
        assertEquals("Sura \u0661\u0662, \u0622\u06cc\u0647 \u0663\u0664 (\u0665)",
                ArabicNumbers.convert("Sura 12, \u0622\u06cc\u0647 \u06f3\u06f4 (\u0665)"));
        // ASCII and Persian zeros and nines mixed in one string all become Arabic-Indic digits.
        assertEquals("\u0660\u0660\u0669\u0669", ArabicNumbers.convert("0\u06f09\u06f9"));
        // The int overload gives the same digits as the string form.
        assertEquals("\u0661\u0660\u0663", ArabicNumbers.convert(103));
        // Empty input gives empty output.
        assertEquals("", ArabicNumbers.convert(""));
    }
}
