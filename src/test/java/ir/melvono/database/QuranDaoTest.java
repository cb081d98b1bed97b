/*
 * Robolectric tests that run QuranDao against the built database and pin which column each Verse
 * and Bookmark getter carries, since several getters hold columns unlike their names. They also
 * cover favourite and annotation writes, the joining of several translations and reciter lookup by
 * id. Expected values depend on the rows in that database, and some tests insert rows first.
 */
package ir.melvono.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import ir.melvono.model.Bookmark;
import ir.melvono.model.Verse;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the screens rest on, through QuranDao on the built quran.db. */
@RunWith(RobolectricTestRunner.class)
public class QuranDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final QuranDao dao = new QuranDao(context);

    @Test
    public void positionalReadsLandOnTheirColumns() {
        // Exactly one ayah must match; the trailing comment on each assertion names the column
        // that getter carries.
        List found = dao.searchAyahs("الصمد");
        assertEquals(1, found.size());
        Verse v = (Verse) found.get(0);
        assertEquals(2, v.getRecordId()); // AyahNum
        assertEquals(112, v.getEndIndex()); // SurahID
        assertEquals(30, v.getAyaNumber()); // JuzID
        assertEquals("الله الصمد", v.getTextWithoutErab()); // AyehWithoutErab
        assertEquals("Al-Ikhlas", v.getSuraTitleEn()); // EnTitle
        assertEquals("ٱللَّهُ ٱلصَّمَدُ", v.getTranslation()); // Content

        // The root id is passed as a string; the second of the two hits must lie in sura 114, ayah
        // 2, word 1.
        List byRoot = dao.getAyahsByRoot("3");
        assertEquals(2, byRoot.size());
        Verse r = (Verse) byRoot.get(1);
        assertEquals(114, r.getEndIndex());
        assertEquals(2, r.getRecordId());
        assertEquals(1, r.getWordNumber()); // WordNo
        assertEquals("An-Nas", r.getSuraTitleEn());

        List byWord = dao.getAyahsByWordIds("4");
        assertEquals(4, byWord.size());
        assertEquals(4, ((Verse) byWord.get(0)).getWordNumber()); // WordNO

        Verse a = (Verse) dao.getAyahsOfSurah(112).get(0);
        assertEquals(1, a.getRecordId());
        // The Arabic text ends with the ayah number in Arabic-Indic digits inside parentheses.
        assertTrue(a.getTranslation().endsWith("(١)"));
        // getSuraNumber carries the SuyaID that loadSureh passes to getTranslatedAyahs as its
        // range.
        assertEquals(6222, a.getSuraNumber()); // SuyaID
        assertEquals(30, a.getAyaNumber()); // JuzID
        assertEquals(60, a.getHizbNumber()); // HizbID
    }

    @Test
    public void favouriteAndAnnotationMarks() {
        List<Verse> fatiha = dao.getAyahsOfSurah(1);
        assertEquals("Demo note", fatiha.get(0).getAnnotationText());
        assertFalse(fatiha.get(1).isBookmarked());

        // Adding twice and then removing once must leave ayah 2 unmarked, so a single remove
        // clears the mark however many adds came before.
        dao.addFavorite(1, 2);
        dao.addFavorite(1, 2);
        dao.saveAnnotation(1, 2, "note two");
        fatiha = dao.getAyahsOfSurah(1);
        assertEquals(7, fatiha.size());
        assertTrue(fatiha.get(1).isBookmarked());
        assertEquals("note two", fatiha.get(1).getAnnotationText());
        assertTrue(((Verse) dao.searchAyahs("الحمد").get(0)).isBookmarked());
        // Sura 1's mark follows its favourites: it is set after the add and cleared after the
        // remove.
        assertTrue(((Bookmark) dao.getSurahs().get(0)).isMarked());
        assertEquals(2, dao.getFavoriteAyahs().size());

        dao.removeFavorite(1, 2);
        assertFalse(((Verse) dao.getAyahsOfSurah(1).get(1)).isBookmarked());
        assertFalse(((Bookmark) dao.getSurahs().get(0)).isMarked());
    }

    @Test
    public void translatedAyahsJoinSeveralTranslations() {
        // A second translation for two ayahs is inserted directly through DatabaseHelper.
        new DatabaseHelper(context).database.execSQL(
                "INSERT INTO ayahtranslation(SuyaID,TranslationID,content) VALUES (6222,2,'one'),(6223,2,'two')");
        List both = dao.getTranslatedAyahs(6222, 6223, Arrays.asList("1", "2"));
        assertEquals(2, both.size());
        // With two translation ids, each ayah gets one string: the texts are joined by a blank
        // line, and each is prefixed by the translation's name, its language in parentheses and a
        // colon.
        assertEquals("Saheeh International (English):Say, \"He is Allah, [who is] One\n\n"
                + "Muhammad Hamidullah (French):one", both.get(0));
        // With a single id there is no prefix; the second ayah's raw text comes back.
        List one = dao.getTranslatedAyahs(6222, 6223, Arrays.asList("1"));
        assertEquals("Allah, the Eternal Refuge", one.get(1));
    }

    @Test
    public void reciterNameIsTheAskedReciters() {
        // A second reciter is inserted so the lookup has to pick the row by the asked id, 8001.
        new DatabaseHelper(context).database.execSQL("INSERT INTO reciter (ReciterID,AR,EN,FA) VALUES (7001,'Other','Other','Other')");
        assertEquals("Demo reciter", dao.getReciterName(8001, context));
    }
}
