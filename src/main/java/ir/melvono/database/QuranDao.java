/*
 * Reads and writes the app's SQLite data through one DatabaseHelper: Quran verses, surah, juz and
 * hizb lists, translations, tafsir pages, reciters and recitation times, plus user data such as
 * favorites, tags, annotations and search history. Read methods run a query, walk the cursor from
 * moveToFirst until isAfterLast, copy columns into model objects by fixed position or by name, and
 * close the cursor. Each mapper's column positions are tied to the column order of its SELECT, so
 * changing a query means changing its mapper too. Many queries LEFT JOIN a user table and set a
 * flag by comparing the joined id with the row's own id. Name lookups choose the FA, EN or AR
 * column from the "Lang" preference, which defaults to "fa".
 */
package ir.melvono.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;

import ir.melvono.model.Bookmark;
import ir.melvono.model.Edition;
import ir.melvono.model.Exegesis;
import ir.melvono.model.Position;
import ir.melvono.model.Recitation;
import ir.melvono.model.RecitationSurah;
import ir.melvono.model.SearchResult;
import ir.melvono.model.Surah;
import ir.melvono.model.Translation;
import ir.melvono.model.Verse;
import ir.melvono.util.ArabicNumbers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.holoeverywhere.preference.PreferenceManager;

public class QuranDao {
    /**
     * Created once in the constructor; every query and write in this class goes through its
     * database field.
     */
    private DatabaseHelper helper;

    public QuranDao(Context context) {
	helper = new DatabaseHelper(context);
    }

    /**
     * Maps one row of getSurahs, whose columns are SurahID, SurahTitle, AyehNumber, SurahTypeID
     * and favorite.Sureh_ID, into a Bookmark.
     */
    private Bookmark toSurah(Cursor cursor) {
	Bookmark surah = new Bookmark();
	surah.setAyaNumber(cursor.getInt(0)); // id
	surah.setNote(cursor.getString(1)); // name
	surah.setJuzNumber(cursor.getInt(2)); // total aye
	// Column 3 is SurahTypeID and is stored minus one, so a type id of 1 becomes page number 0.
	surah.setPageNumber(cursor.getInt(3) - 1);

	try {
	    // favorite.Sureh_ID equals SurahID only when some favorite row exists for this surah. Any
	    // exception is swallowed, and then setMarked is not called.
	    if (cursor.getInt(4) == cursor.getInt(0))
		surah.setMarked(true);
	    else
		surah.setMarked(false);
	} catch (Exception e) {
	}
	return surah;
    }

    /**
     * Maps one row of getAyahsOfSurah. Column 0 is the ayah number within the surah. When it is
     * positive, the ayah text gets that number, converted by ArabicNumbers, appended in
     * parentheses. For ayah 5 the result is the text followed by "(" + convert(5) + ")".
     */
    private Verse toAyah(Cursor cursor) {
	Verse myAyeh = new Verse();
	myAyeh.setRecordId(cursor.getInt(0));
	if (cursor.getInt(0) > 0)
	    myAyeh.setTranslation(cursor.getString(1)
		    + "("
		    + ArabicNumbers.convert(cursor.getInt(0)
			    ) + ")");
	else
	    myAyeh.setTranslation(cursor.getString(1));
	// In getAyahsOfSurah, column 2 is SuyaID and column 3 is JUZID, so these setters receive those
	// values.
	myAyeh.setSuraNumber(cursor.getInt(2));
	myAyeh.setAyaNumber(cursor.getInt(3));

	// favorite
	try {
	    // When the LEFT JOIN finds no favorite, column 4 is null and trim throws. The catch leaves
	    // setBookmarked uncalled. A non-empty value marks the ayah when it equals its AyahNum.
	    if (cursor.getString(4).trim().length() >= 1) {
		if (cursor.getInt(4) == cursor.getInt(0))
		    myAyeh.setBookmarked(true);
		else
		    myAyeh.setBookmarked(false);
	    }
	} catch (Exception e) {
	}
	try {
	    // The annotation text is copied only when the joined annotation belongs to this ayah.
	    if (cursor.getInt(5) == cursor.getInt(0))
		myAyeh.setAnnotationText(cursor.getString(6));
	} catch (Exception e) {
	}
	try {
	    // Column 7 is HizbID. A failure is printed, and the verse is still returned.
	    myAyeh.setHizbNumber(cursor.getInt(7));
	} catch (Exception e) {
	    e.printStackTrace();
	}
	return myAyeh;
    }

    /**
     * Maps one row of getJuzs or getHizbs. Columns 0 to 4 are content, the juz or hizb id,
     * SurahID, AyahNum and SurahTitle. EnTitle is found by name because favorite.* follows it.
     */
    private Surah toPart(Cursor cursor) {
	Surah surah = new Surah();
	surah.setDescription(cursor.getString(0));
	surah.setIndex(cursor.getInt(1));
	surah.setTitle(cursor.getString(4));
	surah.setCount(cursor.getInt(3));
	surah.setLevel(cursor.getInt(2));
	surah.setSubtitle(cursor.getString(cursor.getColumnIndex("EnTitle")));
	return surah;
    }

    /**
     * Reads at most one tafsircontent page, because of LIMIT 0,1. VolumePageID goes into
     * matchCount, Text into notFoundText, VolumeNo into startPage and PageNo into endPage. When no
     * row matches, the freshly constructed SearchResult is returned unchanged.
     */
    public SearchResult getTafsirByPage(Context appContext, 
	    int volumePageId) {
	SearchResult search = new SearchResult(appContext);
	String sql = "select VolumePageID,Text,VolumeNo,PageNo from tafsircontent ";

	sql = sql + "WHERE VolumePageID=" + volumePageId + " LIMIT 0,1";

	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    search.setMatchCount(cursor.getInt(0));
	    search.setNotFoundText(cursor.getString(1));
	    search.setStartPage(cursor.getInt(2));
	    search.setEndPage(cursor.getInt(3));
	    cursor.moveToNext();
	}
	cursor.close();
	return search;
    }

    /**
     * Uses the same column mapping as getTafsirByPage, but selects the page by its volume number
     * and page number instead of by its id.
     */
    public SearchResult getTafsirByVolumeAndPage(Context appContext,  
	    int volumeNo, int pageNo) {
	SearchResult search = new SearchResult(appContext);
	String sql = "select VolumePageID,Text,VolumeNo,PageNo from tafsircontent ";
	sql = sql + "WHERE  VolumeNo=" + volumeNo + " AND PageNo=" + pageNo
		+ "  LIMIT 0,1";

	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    search.setMatchCount(cursor.getInt(0));
	    search.setNotFoundText(cursor.getString(1));
	    search.setStartPage(cursor.getInt(2));
	    search.setEndPage(cursor.getInt(3));
	    cursor.moveToNext();
	}
	cursor.close();
	return search;
    }

    public SearchResult getTafsirByTafsirAndSurah(Context appContext, 
	    int suyaId, String tafsirId) {
	SearchResult search = new SearchResult(appContext);
	int addressSuyaId;

	// This finds the largest address SuyaID of tafsirId that is not above the argument. For
	// example, with addresses at 1, 8 and 20 and an argument of 15, it finds 8.
	Cursor cursor = helper.database
		.rawQuery(
			"select MAX(SuyaID) FROM tafsirayahaddress WHERE  SuyaID<="
				+ suyaId + " AND Tafsir_ID=?", new String[] { tafsirId });
	cursor.moveToFirst();
	addressSuyaId = cursor.getInt(0);
	cursor.close();

	// The second query finds the content page where the chosen address section starts, by joining
	// on StartPageID. Unlike the first query, tafsirId is spliced into this SQL text rather than
	// bound.
	String sql = "select VolumePageID,Text,VolumeNo,PageNo from tafsircontent ";
	sql = sql
		+ "Left JOIN tafsirayahaddress on tafsirayahaddress.StartPageID=tafsircontent.VolumePageID ";
	sql = sql + "WHERE tafsirayahaddress.SuyaID=" + addressSuyaId
		+ " AND tafsirayahaddress.Tafsir_ID=" + tafsirId
		+ " LIMIT 0,1";
	cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    search.setMatchCount(cursor.getInt(0));
	    search.setNotFoundText(cursor.getString(1));
	    search.setStartPage(cursor.getInt(2));
	    search.setEndPage(cursor.getInt(3));
	    cursor.moveToNext();
	}
	cursor.close();
	return search;
    }

    public String getReciterName(int reciterId, Context appContext) {
	SharedPreferences mypref = PreferenceManager
		.getDefaultSharedPreferences(appContext);

	String title = "";
	// Only "en" and "ar" have their own branches; any other value of the Lang preference,
	// including the default "fa", selects the FA column.
	String lang = mypref.getString("Lang", "fa");

	Cursor cursor = helper.database.rawQuery(
		"SELECT FA,EN,AR FROM reciter WHERE ReciterID=?",
		new String[] { String.valueOf(reciterId) });
	cursor.moveToFirst();
	// The break ends the loop after one pass; an unknown reciter gives "".
	while (!cursor.isAfterLast()) {
	    if (lang.equals("en"))
		title = cursor.getString(1);
	    else if (lang.equals("ar"))
		title = cursor.getString(2);
	    else
		title = cursor.getString(0);
	    break;
	}
	cursor.close();

	return title;
    }

    /**
     * Uses the same language rule as getReciterName, against tafsirtype. tafsirId is spliced into
     * the SQL, and an unknown id returns "".
     */
    public String getTafsirTypeName(String tafsirId, Context appContext) {
	SharedPreferences mypref = PreferenceManager
		.getDefaultSharedPreferences(appContext);

	String title = "";
	String lang = mypref.getString("Lang", "fa");

	String sql = "select FA,EN,AR from tafsirtype WHERE ID=" + tafsirId;
	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    if (lang.equals("en"))
		title = cursor.getString(1);
	    else if (lang.equals("ar"))
		title = cursor.getString(2);
	    else
		title = cursor.getString(0);
	    break;
	}
	cursor.close();

	return title;
    }

    // find the list of translations and status
    public List getTranslations() {
	// Returns every stored translation. Column 4 is non-null only when ayahtranslation holds verse
	// texts for that id, and in that case the translation is marked selected. The positions 0 to 4
	// hold only if translation has exactly the four columns that saveTranslations writes.
	List translations = new ArrayList();

	Cursor cursor = helper.database
		.rawQuery(
			"SELECT translation.*,AyahT.TranslationID FROM translation LEFT JOIN "
				+ "(SELECT DISTINCT(TranslationID) from ayahtranslation) as AyahT ON "
				+ "translation.TranslationID=AyahT.TranslationID",
			null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Translation translation = new Translation();
	    translation.setTranslationId(cursor.getInt(0));
	    translation.setArabic(cursor.getString(1));
	    translation.setEnglish(cursor.getString(2));
	    translation.setPersian(cursor.getString(3));

	    try {
		if (cursor.getInt(0) == cursor.getInt(4))
		    translation.setSelected(true);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	    translations.add(translation);
	    cursor.moveToNext();
	}
	cursor.close();

	return translations;

    }

    /**
     * Rows go through toAyah, so this column order must match that mapper's positions. DISTINCT
     * collapses rows that the joins duplicate exactly. There is no ORDER BY, so the rows come back
     * in the order SQLite returns them.
     */
    public List getAyahsOfSurah(int surahNumber) {
	List ayehs = new ArrayList();
	String sql = "SELECT DISTINCT AyahNum,Content,SuyaID,JUZID,favorite.Ayeh_ID,annotation.Ayeh_ID,annotation.Annotation_Text,HizbID "
		+ "FROM quranayah LEFT JOIN favorite ON "
		+ "( quranayah.SurahID=favorite.Sureh_ID AND quranayah.AyahNum=favorite.Ayeh_ID ) "
		+ "LEFT JOIN annotation ON ( quranayah.SurahID=annotation.Sureh_ID AND quranayah.AyahNum=annotation.Ayeh_ID ) "
		+ " WHERE quranayah.SurahID = "
		+ String.valueOf(surahNumber);

	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    ayehs.add(toAyah(cursor));
	    cursor.moveToNext();
	}
	cursor.close();

	return ayehs;
    }

    /**
     * Returns every tag, not only this ayah's tags. A tag is marked expanded when the subquery
     * finds it attached to the given surah and ayah. Column 2 is MyTAG.tag_id only if tag has just
     * the id and text columns.
     */
    public List getTagsOfAyah(int surahNumber, int ayehNumber) {
	List tags = new ArrayList();

	String sql = "Select * from tag LEFT JOIN "
		+ "( SELECT tag_id FROM tag_suyah WHERE suyah_id="
		+ surahNumber + " AND ayeh_id=" + ayehNumber
		+ ") as MyTAG ON tag.id=MyTAG.tag_id";
	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Position position = new Position();

	    position.setPosition(cursor.getInt(0));
	    position.setTitle(cursor.getString(1));
	    try {
		if (cursor.getInt(0) == cursor.getInt(2))
		    position.setExpanded(true);
		else
		    position.setExpanded(false);
	    } catch (Exception e) {
	    }
	    tags.add(position);
	    cursor.moveToNext();
	}
	cursor.close();

	return tags;

    }

    /**
     * Builds one string per verse, from suyaId up to lastSuyaId. Every element of the list must be
     * a String, and the list must not be empty: an empty list leaves ids empty, and substring(0,
     * -1) then throws.
     */
    public List getTranslatedAyahs(int suyaId, int lastSuyaId,
	    List selectedTranlatedIds) {
	String ids = "";
	for (String id : (List<String>) selectedTranlatedIds)
	    ids = ids + id + ",";
	ids = ids.substring(0, ids.length() - 1);

	List ayahTexts = new ArrayList();
	String sql = "SELECT content,SuyaID,FA,EN,AR "
		+ "FROM ayahtranslation "
		+ "LEFT JOIN translation ON "
		+ "ayahtranslation.TranslationID=translation.TranslationID  "
		+ "Where ayahtranslation.TranslationID IN (" + ids
		+ ") and SuyaID between  " + String.valueOf(suyaId)
		+ " and " + String.valueOf(lastSuyaId) + "  order by  SuyaID";

	// Rows are ordered by SuyaID only, so each verse's rows for the selected translations sit
	// together. The inner loop consumes one row per selected translation.
	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {

	    String ayaText = "";
	    for (int i = 1; i <= selectedTranlatedIds.size(); i++) {
		try {
		    System.out.println(cursor.getString(0));
		    System.out.println(cursor.getInt(1));
		    System.out.println(cursor.getString(2));
		    // Only rows for the current verse are kept. With more than one translation, each text
		    // is prefixed with the translation's FA name. For ids [3,7] and verse 10, the rows
		    // (10,t3) and (10,t7) give "name3:t3\n\nname7:t7\n\n". This assumes every selected
		    // translation has exactly one row per verse; otherwise rows shift onto the wrong
		    // verse.
		    if (cursor.getInt(1) == suyaId) {
			if (selectedTranlatedIds.size() > 1)
			    ayaText += cursor.getString(2).trim() + ":"
				    + cursor.getString(0).trim() + "\n\n";
			else
			    ayaText += cursor.getString(0).trim() + "\n\n";
		    }
		    cursor.moveToNext();
		} catch (Exception e) {
		    e.printStackTrace();
		}
	    }

	    // The verse counter advances once per outer pass, in step with the rows the inner loop has
	    // consumed.
	    suyaId++;

	    try {
		// Strips the trailing "\n\n". When nothing matched, the string is empty, substring throws,
		// and the empty string is added.
		ayaText = ayaText.substring(0, ayaText.length() - 2);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	    ayahTexts.add(ayaText);
	}
	cursor.close();

	return ayahTexts;

    }

    public List getTafsirTypesForNames(Context appContext) {
	SharedPreferences mypref = PreferenceManager
		.getDefaultSharedPreferences(appContext);

	// The columns here are ordered AR, EN, FA, so "en" reads column 2, "ar" reads column 1, and
	// any other value reads column 3.
	String lang = mypref.getString("Lang", "fa");

	List tafsirs = new ArrayList();

	// Only tafsir types that have address rows appear, once each. Each result is a map holding
	// "ID" as a string and a localized "Name".
	Cursor cursor = helper.database
		.rawQuery(
			"Select Distinct(tafsirtype.ID),tafsirtype.AR,tafsirtype.EN,tafsirtype.FA from tafsirayahaddress LEFT JOIN tafsirtype ON tafsirayahaddress.Tafsir_ID=tafsirtype.ID",
			null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Map tafsir = new HashMap();
	    tafsir.put("ID", String.valueOf(cursor.getInt(0)));
	    if (lang.equals("en"))
		tafsir.put("Name", cursor.getString(2));
	    else if (lang.equals("ar"))
		tafsir.put("Name", cursor.getString(1));
	    else
		tafsir.put("Name", cursor.getString(3));

	    tafsirs.add(tafsir);
	    cursor.moveToNext();
	}
	cursor.close();

	return tafsirs;
    }

    public List searchAyahs(String texto) {
	List ayahs = new ArrayList();

	// Searches the vowel-less text with LIKE, so % and _ in texto act as wildcards. The fixed
	// positions assume quranayah has nine columns (0 to 8). SurahTitle is then column 9, EnTitle
	// column 10, and the favorite columns start at 11.
	String sql = "SELECT quranayah.*,surah.SurahTitle,EnTitle,favorite.* FROM quranayah "
		+ " LEFT JOIN surah ON "
		+ "quranayah.SurahID=surah.SurahID "
		+ "LEFT JOIN favorite ON "
		+ "( quranayah.SurahID=favorite.Sureh_ID AND quranayah.AyahNum=favorite.Ayeh_ID ) "
		+ "WHERE ayehWithoutErab like ?";

	Cursor cursor = helper.database.rawQuery(sql,
		new String[] { "%" + texto + "%" });
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Verse verse = new Verse();
	    verse.setTranslation(cursor.getString(2));
	    verse.setTextWithoutErab(cursor.getString(8));
	    verse.setRecordId(cursor.getInt(1));
	    verse.setAyaNumber(cursor.getInt(7));
	    verse.setSuraTitle(cursor.getString(9));
	    verse.setSuraTitleEn(cursor.getString(10));
	    verse.setEndIndex(cursor.getInt(4));

	    // Column 13 is the third favorite column. It is compared with column 1 to set the
	    // bookmark, and a missing favorite row leaves it null.
	    if (cursor.getInt(1) == cursor.getInt(13))
		verse.setBookmarked(true);
	    else
		verse.setBookmarked(false);

	    ayahs.add(verse);
	    cursor.moveToNext();
	}
	cursor.close();

	return ayahs;
    }

    public List searchTranslations(String text, String translationId) {
	List ayahs = new ArrayList();

	// Searches only the content of one translation. The search text is bound, but translationId is
	// spliced into the SQL. The LEFT JOINs add the verse location and surah title, which are null
	// when no quranayah row matches.
	String sql = "SELECT quranayah.SuyaID,quranayah.AyahNum,ayahtranslation.content,SearchText,quranayah.SurahID,"
		+ "quranayah.PageID,quranayah.HizbID,quranayah.JuzID,quranayah.AyehWithoutErab,surah.SurahTitle "
		+ "FROM ayahtranslation "
		+ "LEFT JOIN quranayah ON ayahtranslation.SuyaID=quranayah.SuyaID "
		+ "LEFT JOIN surah ON quranayah.SurahID=surah.SurahID "
		+ "WHERE ayahtranslation.TranslationID=" + translationId
		+ " AND ayahtranslation.content like ?";

	Cursor cursor = helper.database.rawQuery(sql,
		new String[] { "%" + text + "%" });
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Verse verse = new Verse();
	    verse.setTranslation(cursor.getString(2)); // translation
	    verse.setEndIndex(cursor.getInt(4)); // surah id

	    verse.setRecordId(cursor.getInt(1)); // ayah no
	    verse.setAyaNumber(cursor.getInt(7)); // juz id
	    verse.setSuraTitle(cursor.getString(9)); // surah title

	    ayahs.add(verse);
	    cursor.moveToNext();
	}
	cursor.close();

	return ayahs;
    }

    public List searchWords(String text, List selectedWordIds) {
	List words = new ArrayList();
	// Matches the search text against words without diacritics. It returns their wordwitherab
	// rows, with the id in column 0 and the text in column 1, ordered by WordWithErabID.
	String sql = "Select wordwitherab.* from wordwithouterab "
		+ "LEFT Join wordwitherab ON "
		+ "wordwithouterab .WordWithOutErabID=wordwitherab.WordWithOutErabID "
		+ "WHERE  wordwithouterab.WordWithOutErab LIKE ? "
		+ "order by wordwitherab.WordWithErabID";
	Cursor cursor = helper.database.rawQuery(sql,
		new String[] { "%" + text + "%" });
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Position position = new Position();

	    position.setPosition(cursor.getInt(0));
	    position.setTitle(cursor.getString(1));

	    // Each selectedWordIds element must be an Integer or the cast throws. The word is expanded
	    // when its id appears in the list.
	    for (int i = 0; i < selectedWordIds.size(); i++) {
		if (((Integer) selectedWordIds.get(i)).intValue() == cursor.getInt(0)) {
		    position.setExpanded(true);
		    break;
		}
	    }

	    words.add(position);
	    cursor.moveToNext();
	}
	cursor.close();

	return words;

    }

    /**
     * Writes start times into the given verses, which must be Verse objects, and returns the same
     * list. For rows of Ayeh 1, 2 and 3, the times go to list indexes 0, 1 and 2. This assumes one
     * row per verse, starting from the first verse.
     */
    public List applyRecitationTimes(List verses, int surahIndex, int reciterId) {
	/**** Get the Recitation times ****/
	List recitations = new ArrayList();

	Cursor cursor = helper.database
		.rawQuery(
			"SELECT Ayeh,StartTime FROM Recitation WHERE (ReciterID ="
				+ String.valueOf(reciterId) + ") AND (Sureh="
				+ String.valueOf(surahIndex) + ") ORDER BY Ayeh", null);
	cursor.moveToFirst();
	int i = 0;
	// Times are assigned by position in Ayeh order: the i-th row goes to the i-th verse. Rows
	// beyond the end of the verses list throw inside the try and are skipped.
	while (!cursor.isAfterLast()) {
	    try {
		((Verse) verses.get(i))
			.setStartTime(cursor.getFloat(1));
	    } catch (Exception e) {
		e.printStackTrace();
	    }

	    cursor.moveToNext();
	    i++;
	}
	cursor.close();
	return verses;
    }

    /**
     * A plain INSERT, so whether a repeated surah, ayah and tag triple is rejected depends on the
     * table's constraints. removeTagFromAyah deletes by the same three values.
     */
    public void addTagToAyah(int surahIndex, int ayehIndex, int tagIndex) {
	helper.database.execSQL("INSERT INTO tag_suyah"
		+ "(suyah_id,ayeh_id,tag_id)" + " VALUES " + "("
		+ surahIndex + "," + ayehIndex + "," + tagIndex + ")");
    }

    /**
     * Replacement happens only if recitation has a uniqueness constraint covering these columns.
     * startTime is stored as an int and read back with getFloat in applyRecitationTimes.
     */
    public void saveRecitation(int selectedReciter, int selectedSurah,
	    int selectedVerse, int startTime) {
	helper.database.execSQL("INSERT OR REPLACE INTO recitation"
		+ "(ReciterID,Sureh,Ayeh,StartTime)" + " VALUES " + "("
		+ selectedReciter + "," + selectedSurah + "," + selectedVerse
		+ "," + startTime + ")");
    }

    /**
     * The note text is bound as a parameter, while the surah and ayah numbers are spliced in.
     * getAnnotation and getAyahsOfSurah read the note back.
     */
    public void saveAnnotation(int surahIndex, int ayehIndex,
	    String annotationText) {
	helper.database.execSQL("INSERT OR REPLACE INTO annotation"
		+ " (Sureh_ID,Ayeh_ID,Annotation_Text)" + " VALUES " + "("
		+ surahIndex + "," + ayehIndex + ",?)",
		new Object[] { annotationText });
    }

    public void saveSearchHistory(String wordsearch, String translationId,
	    int searchQuran, int searchAnnotation, String rootIds, String wordIds,
	    String tafsirIds, String transNames, String tafsirNames) {
	// keep only the latest previous searches
	helper.database
		.execSQL("DELETE FROM search_history WHERE id NOT IN (Select id from search_history order by id DESC limit 0,5)");
	// current search
	helper.database
		.execSQL("INSERT INTO search_history"
			+ " (Word,Trans_ID,Quran,annotation,IDs,WIDs,tafsir_id,TransNames,TafsirNames)"
			+ " VALUES " + "(?,?," + searchQuran + "," + searchAnnotation
			+ ",?,?,?,?,?)",
			new Object[] { wordsearch, translationId, rootIds,
				wordIds, tafsirIds, transNames, tafsirNames });

    }

    public void saveTranslations(List translations) {
	// Replaces the whole table: all rows are deleted first, then one row is inserted per element,
	// and every element must be a Translation. An empty list leaves the table empty. Rows of
	// ayahtranslation are not touched.
	helper.database.execSQL("DELETE  FROM translation");

	for (int i = 0; i < translations.size(); i++) {
	    helper.database
		    .execSQL("INSERT OR REPLACE INTO translation"
			    + " (TranslationID,ar,en,fa)"
			    + " VALUES "
			    + "("
			    + ((Translation) translations.get(i)).getTranslationId()
			    + ",?,?,?)",
			    new Object[] {
				    ((Translation) translations.get(i)).getArabic(),
				    ((Translation) translations.get(i)).getEnglish(),
				    ((Translation) translations.get(i)).getPersian() });
	}

    }

    public String getAnnotation(int surahIndex, int ayehIndex) {
	String annotation = "";
	Cursor cursor = helper.database.rawQuery("SELECT Annotation_Text "
		+ "From Annotation WHERE Sureh_ID = "
		+ String.valueOf(surahIndex) + " AND Ayeh_ID="
		+ String.valueOf(ayehIndex), null);
	cursor.moveToFirst();
	// If more than one row matches, the last row read wins. No match returns "".
	while (!cursor.isAfterLast()) {
	    annotation = cursor.getString(0);
	    cursor.moveToNext();
	}
	cursor.close();
	return annotation;
    }

    public List getAvailableTranslations() {
	List translations = new ArrayList();
	// Only translations with at least one stored verse text appear, once each, because the query
	// starts from ayahtranslation.
	Cursor cursor = helper.database
		.rawQuery(
			"SELECT DISTINCT(translation.TranslationID),AR,EN,FA "
				+ "FROM ayahtranslation "
				+ "LEFT JOIN translation ON "
				+ "ayahtranslation.TranslationID=translation.TranslationID",
			null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Translation translation = new Translation();
	    translation.setTranslationId(cursor.getInt(0));
	    translation.setArabic(cursor.getString(1));
	    translation.setEnglish(cursor.getString(2));
	    translation.setPersian(cursor.getString(3));

	    translations.add(translation);
	    cursor.moveToNext();
	}
	cursor.close();

	return translations;

    }

    public List getAyahsByTag(int tagId) {
	List ayehs = new ArrayList();
	// The inner joins keep only ayahs tagged with tagId that also have a surah row. Column 3 is
	// SuyaID and is stored as the sura number.
	String sql = "SELECT DISTINCT AyahNum,content,surah.SurahTitle,SuyaID,surah.SurahID,JuzID,surah.EnTitle FROM quranayah JOIN tag_suyah ON "
		+ "(quranayah.SurahID=tag_suyah.Suyah_id AND quranayah.AyahNum=tag_suyah.ayeh_id)"
		+ " JOIN surah ON quranayah.SurahID=surah.SurahID"
		+ " WHERE tag_suyah.tag_id=" + tagId;

	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Verse verse = new Verse();
	    verse.setRecordId(cursor.getInt(0)); // ayah no
	    verse.setTranslation(cursor.getString(1)); // content
	    verse.setSuraTitle(cursor.getString(2)); // surah title

	    verse.setSuraTitleEn(cursor.getString(6)); // english title
	    verse.setSuraNumber(cursor.getInt(3));
	    verse.setEndIndex(cursor.getInt(4)); // surah id
	    verse.setAyaNumber(cursor.getInt(5)); // juz id

	    ayehs.add(verse);
	    cursor.moveToNext();
	}
	cursor.close();

	return ayehs;
    }

    public List getTafsirs(Context appContext) {
	List tafsirs = new ArrayList();
	Cursor cursor = helper.database
		.rawQuery(
			"Select Distinct(tafsirtype.ID),tafsirtype.AR,tafsirtype.EN,tafsirtype.FA from tafsirayahaddress LEFT JOIN tafsirtype ON tafsirayahaddress.Tafsir_ID=tafsirtype.ID",
			null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    // The SearchResult fields are reused for a tafsir type: the id goes into suraNumber, AR
	    // into matchSnippet, EN into title and FA into matchHint. getTafsirTypesInUse and
	    // getTafsirTypesWithContent follow the same pattern.
	    SearchResult tafsirResult = new SearchResult(appContext);
	    tafsirResult.setSuraNumber(cursor.getInt(0));
	    tafsirResult.setMatchSnippet(cursor.getString(1));
	    tafsirResult.setTitle(cursor.getString(2));
	    tafsirResult.setMatchHint(cursor.getString(3));
	    tafsirs.add(tafsirResult);
	    cursor.moveToNext();
	}
	cursor.close();
	return tafsirs;
    }

    public List getAyahsByRoot(String rootIdsStr) {
	List ayahs = new ArrayList();
	// rootIdsStr is spliced into IN (...) and must be a comma-separated list of ids. There is one
	// row per rootaddress hit, so a verse containing the root twice appears twice with different
	// word numbers. With the nine quranayah columns, WordNo is column 10, EnTitle column 11 and
	// the favorites start at 12, making column 14 the third favorite column.
	String sql = "SELECT quranayah.*,surah.SurahTitle,rootaddress.WordNo,EnTitle,favorite.* FROM rootaddress "
		+ "LEFT JOIN quranayah ON "
		+ " rootaddress.SuyaID=quranayah.SuyaID "
		+ "LEFT JOIN surah ON "
		+ "quranayah.SurahID=surah.SurahID "
		+ "LEFT JOIN favorite ON "
		+ "( quranayah.SurahID=favorite.Sureh_ID AND quranayah.AyahNum=favorite.Ayeh_ID ) "
		+ "WHERE rootaddress.rootid IN (" + rootIdsStr
		+ ") order by quranayah.SurahID ASC";
	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Verse verse = new Verse();

	    verse.setTranslation(cursor.getString(2));
	    verse.setEndIndex(cursor.getInt(4));

	    verse.setRecordId(cursor.getInt(1));
	    verse.setAyaNumber(cursor.getInt(7));
	    verse.setSuraTitle(cursor.getString(9));
	    verse.setSuraTitleEn(cursor.getString(11));

	    try {
		verse.setWordNumber(cursor.getInt(10)); // word no
	    } catch (Exception e) {
		e.printStackTrace();
	    }

	    if (cursor.getInt(1) == cursor.getInt(14))
		verse.setBookmarked(true);
	    else
		verse.setBookmarked(false);

	    ayahs.add(verse);
	    cursor.moveToNext();
	}
	cursor.close();
	return ayahs;
    }

    public List searchTafsirs(String text, String tafsirIds) {
	List ayahs = new ArrayList();
	// tafsirIds is spliced into IN (...), while the search text is bound. Text, VolumeNo and
	// PageNo are read by name, and the remaining columns by position.
	String sql = "SELECT tafsircontent.Text,tafsircontent.VolumeNo,tafsircontent.PageNo,quranayah.ayahnum,surah.surahTitle,quranayah.SurahID from tafsircontent "
		+ "LEFT JOIN tafsirayahaddress on "
		+ "tafsirayahaddress.StartPageID=tafsircontent.VolumePageID"
		+ "  LEFT JOIN quranayah ON "
		+ " tafsirayahaddress.SuyaID=quranayah.SuyaID "
		+ "LEFT JOIN surah ON quranayah.surahid=surah.surahid "

		+ " WHERE tafsircontent.Tafsir_ID IN("
		+ tafsirIds
		+ ") AND "
		+ " tafsircontent.Text like ?";
	Cursor cursor = helper.database.rawQuery(sql,
		new String[] { "%" + text + "%" });
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {

	    try {
		Verse verse = new Verse();
		verse.setTranslation(cursor.getString(cursor
			.getColumnIndex("Text")));
		verse.setRecordId(cursor.getInt(3)); // ayah no
		verse.setJuzNumber(cursor.getInt(cursor
			.getColumnIndex("VolumeNo")));
		verse.setHizbNumber(cursor.getInt(cursor
			.getColumnIndex("PageNo")));
		verse.setSuraTitle(cursor.getString(4)); // surah title
		verse.setEndIndex(cursor.getInt(5)); // surah id

		ayahs.add(verse);
	    } catch (Exception e) {
		e.printStackTrace();
	    }

	    cursor.moveToNext();
	    // stop once more than 1000 results are collected
	    if (ayahs.size() > 1000) {
		break;
	    }
	}
	cursor.close();

	return ayahs;
    }

    public List searchRoots(String text, List selectedRootIds) {
	List roots = new ArrayList();
	// Uses the same LIKE matching as the other searches. Column 0 is the root id and column 1 is
	// its text.
	String sql = "Select * from root WHERE Root LIKE ?";
	Cursor cursor = helper.database.rawQuery(sql,
		new String[] { "%" + text + "%" });
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Position position = new Position();

	    position.setPosition(cursor.getInt(0));
	    position.setTitle(cursor.getString(1));

	    // As in searchWords, selectedRootIds must hold Integers, and matching ids mark the root
	    // expanded.
	    for (int i = 0; i < selectedRootIds.size(); i++) {
		if (((Integer) selectedRootIds.get(i)).intValue() == cursor.getInt(0)) {
		    position.setExpanded(true);
		    break;
		}
	    }
	    roots.add(position);
	    cursor.moveToNext();
	}
	cursor.close();

	return roots;

    }

    public void removeTagFromAyah(int surahIndex, int ayehIndex, int tagIndex) {
	helper.database.execSQL("DELETE FROM tag_suyah WHERE suyah_id="
		+ surahIndex + " AND ayeh_id=" + ayehIndex + " AND tag_id="
		+ tagIndex);
    }

    public void saveTafsirTypes(List tafsirTypes) {
	// Replaces the table the same way saveTranslations does. Each element must be an Exegesis, and
	// its getRecordId becomes the ID.
	helper.database.execSQL("DELETE  FROM tafsirtype");

	for (int i = 0; i < tafsirTypes.size(); i++) {
	    helper.database
		    .execSQL("INSERT OR REPLACE INTO tafsirtype"
			    + " (ID,AR,EN,FA)"
			    + " VALUES "
			    + "("
			    + ((Exegesis) tafsirTypes.get(i)).getRecordId()
			    + ",?,?,?)",
			    new Object[] {
				    ((Exegesis) tafsirTypes.get(i)).getArabic(),
				    ((Exegesis) tafsirTypes.get(i)).getEnglish(),
				    ((Exegesis) tafsirTypes.get(i)).getPersian() });
	}

    }

    public List getTafsirTypesInUse() {
	List tafsirs = new ArrayList();

	Cursor cursor = helper.database
		.rawQuery(
			"Select Distinct(tafsirtype.ID),AR,EN,FA from tafsirayahaddress LEFT JOIN tafsirtype ON tafsirayahaddress.Tafsir_ID=tafsirtype.ID",
			null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    // Both the constructor and setMatchSnippet receive AR. EN goes into message and title, and
	    // FA goes into matchHint.
	    SearchResult tafsirResult = new SearchResult(cursor.getInt(0),
		    cursor.getString(1)); // id:0 name
	    tafsirResult.setMessage(cursor.getString(2));

	    tafsirResult.setMatchSnippet(cursor.getString(1));
	    tafsirResult.setTitle(cursor.getString(2));
	    tafsirResult.setMatchHint(cursor.getString(3));

	    tafsirs.add(tafsirResult);
	    cursor.moveToNext();
	}
	cursor.close();

	return tafsirs;

    }

    public List getTafsirTypesWithContent(Context appContext) {
	List tafsirs = new ArrayList();
	// Returns every tafsir type. DISTINCT keeps one row per type, because Tafsir_ID is either null
	// or equal to ID. The columns are ordered FA, EN, AR here, so the field mapping still matches
	// getTafsirs. A type is marked loaded when it has content rows.
	String sql = "select distinct ID,FA,EN,AR,Tafsir_ID from tafsirtype ";
	sql = sql
		+ "LEFT JOIN tafsircontent ON tafsirtype.id=tafsircontent.Tafsir_ID";
	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {

	    SearchResult tafsirResult = new SearchResult(appContext);
	    tafsirResult.setSuraNumber(cursor.getInt(0));
	    tafsirResult.setMatchHint(cursor.getString(1));
	    tafsirResult.setTitle(cursor.getString(2));
	    tafsirResult.setMatchSnippet(cursor.getString(3));

	    if (cursor.getInt(4) == cursor.getInt(0))
		tafsirResult.setLoaded(true);
	    else
		tafsirResult.setLoaded(false);
	    tafsirs.add(tafsirResult);
	    cursor.moveToNext();
	}
	cursor.close();

	return tafsirs;
    }

    public List getAyahsByWordIds(String wordIds) {
	List ayahs = new ArrayList();
	// Works like getAyahsByRoot but with word-form ids. WordNO takes column 10 and the favorite
	// columns start at 12.
	String sql = "SELECT quranayah.*,surah.SurahTitle,wordwitherabaddress.WordNO,EnTitle,favorite.* FROM wordwitherabaddress "
		+ "LEFT JOIN quranayah ON "
		+ " wordwitherabaddress.SuyaID=quranayah.SuyaID "
		+ "LEFT JOIN surah ON "
		+ "quranayah.SurahID=surah.SurahID "
		+ "LEFT JOIN favorite ON "
		+ "( quranayah.SurahID=favorite.Sureh_ID AND quranayah.AyahNum=favorite.Ayeh_ID ) "
		+ "WHERE wordwitherabaddress.WordWithErabID IN (" + wordIds
		+ ") order by quranayah.SurahID ASC";
	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Verse verse = new Verse();
	    verse.setTranslation(cursor.getString(2));
	    verse.setEndIndex(cursor.getInt(4));
	    verse.setRecordId(cursor.getInt(1));
	    verse.setAyaNumber(cursor.getInt(7));
	    verse.setSuraTitle(cursor.getString(9));
	    verse.setSuraTitleEn(cursor.getString(11));
	    try {
		verse.setWordNumber(cursor.getInt(10)); // word no
	    } catch (Exception e) {
		e.printStackTrace();
	    }

	    if (cursor.getInt(1) == cursor.getInt(14))
		verse.setBookmarked(true);
	    else
		verse.setBookmarked(false);

	    ayahs.add(verse);
	    cursor.moveToNext();
	}
	cursor.close();

	return ayahs;

    }

    public void deleteTranslation(int translationId) {
	// Removes only the verse texts. The name row stays, so getTranslations then lists the
	// translation as not selected.
	helper.database
		.execSQL("DELETE FROM ayahtranslation WHERE TranslationID="
			+ translationId);
    }

    public void deleteRecitation(int reciterId, int surahId) {
	helper.database
		.execSQL("DELETE FROM recitation WHERE ReciterID=" + reciterId
			+ " AND Sureh=" + surahId);
    }

    public void saveReciters(List reciters) {

	// Replaces the table the same way saveTranslations does, using Recitation elements.
	helper.database.execSQL("DELETE  FROM reciter");

	for (int i = 0; i < reciters.size(); i++) {
	    helper.database
		    .execSQL("INSERT OR REPLACE INTO reciter"
			    + " (ReciterID,AR,EN,FA)"
			    + " VALUES "
			    + "("
			    + ((Recitation) reciters.get(i)).getRecordId()
			    + ",?,?,?)",
			    new Object[] {
				    ((Recitation) reciters.get(i)).getArabic(),
				    ((Recitation) reciters.get(i)).getEnglish(),
				    ((Recitation) reciters.get(i)).getPersian() });
	}

    }

    public int addTagAndGetId(String tagName) {

	// The text is bound and then looked up again to get its id. Without an ORDER BY, a text stored
	// more than once returns whichever matching row comes first. No match returns 0.
	helper.database.execSQL("INSERT INTO tag (text)" + " VALUES " + "(?)",
		new Object[] { String.valueOf(tagName) });

	// get lastTagId
	int tagId = 0;
	Cursor cursor = helper.database.rawQuery(
		"SELECT id FROM tag WHERE text =?",
		new String[] { String.valueOf(tagName) });
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    tagId = cursor.getInt(0);
	    break;
	}
	cursor.close();

	return tagId;
    }

    public List getFavoriteAyahs() {
	List ayehs = new ArrayList();
	// The same shape as getAyahsByTag, but joined with favorite, so every result is marked
	// bookmarked.
	String sql = "SELECT DISTINCT AyahNum,content,surah.SurahTitle,SuyaID,surah.SurahID,JuzID,surah.EnTitle FROM quranayah JOIN favorite ON "
		+ "(quranayah.SurahID=favorite.Sureh_ID AND quranayah.AyahNum=favorite.Ayeh_ID)"
		+ " JOIN surah ON quranayah.SurahID=surah.SurahID";

	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Verse verse = new Verse();
	    verse.setRecordId(cursor.getInt(0)); // ayah no
	    verse.setTranslation(cursor.getString(1)); // content
	    verse.setSuraTitle(cursor.getString(2)); // surah title

	    verse.setSuraTitleEn(cursor.getString(6)); // english title
	    verse.setSuraNumber(cursor.getInt(3));
	    verse.setEndIndex(cursor.getInt(4)); // surah id
	    verse.setAyaNumber(cursor.getInt(5)); // juz id
	    verse.setBookmarked(true);

	    ayehs.add(verse);
	    cursor.moveToNext();
	}
	cursor.close();

	return ayehs;
    }

    public void deleteTafsir(int tafsirId) {
	// Deletes both the content and the address rows. The type then drops out of the queries that
	// start from tafsirayahaddress, and getTafsirTypesWithContent shows it as not loaded.
	helper.database
		.execSQL("DELETE FROM tafsircontent WHERE Tafsir_ID=" + tafsirId);
	helper.database
		.execSQL("DELETE FROM tafsirayahaddress WHERE Tafsir_ID="
			+ tafsirId);
    }

    public void addFavorite(int nowSurahNo, int ayehNumber) {
	// A plain INSERT. Whether a second call for the same ayah adds a duplicate depends on the
	// table. The DISTINCT in getAyahsOfSurah, getFavoriteAyahs and getSurahs collapses such
	// duplicates.
	helper.database.execSQL("INSERT INTO favorite"
		+ "(Sureh_ID,Ayeh_ID)" + " VALUES " + "(" + nowSurahNo + ","
		+ ayehNumber + ")");
    }

    public Bookmark getSurahInfo(int surahNo) {
	Bookmark surahInfo = new Bookmark();
	Cursor cursor = helper.database.rawQuery(
		"Select SurahTitle,EnTitle from surah " + "Where SurahID="
			+ surahNo, null);
	cursor.moveToFirst();

	// An unknown surah leaves the Bookmark as constructed. If several rows matched, the last one
	// wins.
	while (!cursor.isAfterLast()) {
	    surahInfo.setNote(cursor.getString(0)); // name
	    surahInfo.setLabel(cursor.getString(1)); // english name
	    cursor.moveToNext();

	}
	cursor.close();

	return surahInfo;
    }

    public List getWords() {
	List words = new ArrayList();
	// Loads the whole table, with column 0 as the id and column 1 as the text. getRoots does the
	// same for roots.
	String sql = "Select * from wordwitherab";

	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {

	    Position position = new Position();
	    position.setPosition(cursor.getInt(0));
	    position.setTitle(cursor.getString(1));
	    words.add(position);
	    cursor.moveToNext();
	}
	cursor.close();

	return words;
    }

    public void removeFavorite(int nowSurahNo, int ayehNumber) {
	// Deletes every favorite row for the ayah, including any duplicates.
	helper.database.execSQL("DELETE FROM favorite WHERE Sureh_ID="
		+ nowSurahNo + " AND Ayeh_ID=" + ayehNumber);
    }

    public List getRoots() {
	List roots = new ArrayList();
	String sql = "Select * from root";

	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {

	    Position position = new Position();
	    position.setPosition(cursor.getInt(0));
	    position.setTitle(cursor.getString(1));
	    roots.add(position);
	    cursor.moveToNext();
	}
	cursor.close();

	return roots;
    }

    public List getRecitersForSurah(int surahId) {
	List reciters = new ArrayList();

	// DISTINCT reduces each reciter to one row. The third column is that reciter's id when any
	// recitation row exists for the surah, and null otherwise. A match marks the reciter selected.
	Cursor cursor = helper.database
		.rawQuery(
			"Select DISTINCT reciter.ReciterID,reciter.FA,recitation.ReciterID from reciter LEFT JOIN "
				+ "(Select * from recitation WHERE Sureh="
				+ surahId
				+ ") as recitation ON reciter.ReciterID=recitation.ReciterID",
			null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {

	    Recitation reitation = new Recitation(cursor.getInt(0),
		    cursor.getString(1), cursor.getString(2));

	    try {
		if (cursor.getInt(0) == cursor.getInt(2))
		    reitation.setSelected(true);
	    } catch (Exception e) {
		e.printStackTrace();
	    }
	    reciters.add(reitation);
	    cursor.moveToNext();
	}
	cursor.close();

	return reciters;
    }

    public List getSurahs() {

	List surahs = new ArrayList();
	// DISTINCT gives one row per surah, because favorite.Sureh_ID is either null or equal to
	// SurahID. Rows go through toSurah in this column order.
	Cursor cursor = helper.database.rawQuery("Select DISTINCT surah.SurahID,surah.SurahTitle,surah.AyehNumber,surah.SurahTypeID"
		+ ",favorite.Sureh_ID from " + "surah LEFT JOIN "
		+ "favorite  ON surah.SurahID=favorite.Sureh_ID", null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    surahs.add(toSurah(cursor));
	    cursor.moveToNext();
	}
	cursor.close();

	return surahs;
    }

    public List getTagsWithCount() {
	List tags = new ArrayList();
	// The query starts from tag_suyah, so tags attached to no ayah are absent. The per-tag row
	// count goes into sortIndex.
	String sql = "SELECT COUNT(ayeh_id),id,text FROM tag_suyah LEFT JOIN tag ON "
		+ "tag_suyah.tag_id=tag.id GROUP BY tag.id";
	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Position position = new Position();
	    position.setSortIndex(cursor.getInt(0));
	    position.setPosition(cursor.getInt(1));
	    position.setTitle(cursor.getString(2));
	    tags.add(position);
	    cursor.moveToNext();
	}
	cursor.close();

	return tags;
    }

    public List getRecitersWithSurahs() {
	List reciters = new ArrayList();

	Cursor cursor = helper.database
		.rawQuery(
			"Select DISTINCT reciter.ReciterID,reciter.FA,reciter.EN,reciter.AR from reciter",
			null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {

	    Recitation reitation = new Recitation();
	    reitation.setRecordId(cursor.getInt(0));
	    reitation.setPersian(cursor.getString(1));
	    reitation.setEnglish(cursor.getString(2));
	    reitation.setArabic(cursor.getString(3));

	    // Runs one surah query per reciter. The reciter id is bound as a string.
	    Cursor surahCursor = helper.database
		    .rawQuery(
			    "Select DISTINCT surah.SurahID,surah.SurahTitle,recitation.sureh from  surah "
				    + "LEFT JOIN recitation ON surah.SurahID=recitation.Sureh AND recitation.ReciterID=?",
			    new String[] { String.valueOf(cursor.getInt(0)) });
	    surahCursor.moveToFirst();
	    RecitationSurah surahItem;
	    int previousSurahId = -1;
	    // false when the row repeats the previous surah and must be skipped
	    boolean keepRow = true;
	    // The LEFT JOIN takes only this reciter's recitation rows. keepRow drops a row whose SurahID
	    // matches the row just before it, which keeps only the first row of each run.
	    while (!surahCursor.isAfterLast()) {
		surahItem = new RecitationSurah(surahCursor.getInt(0),
			surahCursor.getString(1), false);

		try {
		    if (previousSurahId == surahCursor.getInt(0))
			keepRow = false;
		    previousSurahId = surahCursor.getInt(0);
		    System.out.println(surahCursor.getInt(0));
		    System.out.println(surahCursor.getInt(2));
		    // A surah is marked selected when this reciter has a recitation row for it.
		    if (surahCursor.getInt(0) == surahCursor.getInt(2))
			surahItem.setSelected(true);
		} catch (Exception e) {
		    surahItem.setSelected(false);
		    keepRow = true;
		}

		if (keepRow)
		    reitation.addItem(surahItem);
		else
		    keepRow = true;
		surahCursor.moveToNext();
	    }
	    surahCursor.close();
	    reciters.add(reitation);
	    cursor.moveToNext();
	}
	cursor.close();

	return reciters;

    }

    /**
     * Newest first. Columns 1 to 9 follow the insert order of saveSearchHistory: Word, Trans_ID,
     * Quran, annotation, IDs, WIDs, tafsir_id, TransNames and TafsirNames. They are stored into
     * Edition fields, assuming id is column 0.
     */
    public List getSearchHistory() {
	List history = new ArrayList();
	String sql = "Select * from search_history ORDER BY ID DESC";

	Cursor cursor = helper.database.rawQuery(sql, null);
	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {
	    Edition edition = new Edition();
	    edition.setName(cursor.getString(1));
	    edition.setAuthor(cursor.getString(2));
	    edition.setEditionNumber(cursor.getInt(3));
	    edition.setRevision(cursor.getInt(4));
	    edition.setLanguage(cursor.getString(5));
	    edition.setPublisher(cursor.getString(6));
	    edition.setVersion(cursor.getString(7));
	    edition.setFilePath(cursor.getString(8));
	    edition.setDownloadUrl(cursor.getString(9));
	    history.add(edition);
	    cursor.moveToNext();
	}
	cursor.close();

	return history;
    }

    public List getJuzs() {

	List parts = new ArrayList();
	// Gives one row per JuzID. The subquery's descending SuyaID order comes before the favorite
	// join and the grouping. Rows go through toPart in this column order.
	Cursor cursor = helper.database
		.rawQuery(
			"select * from (select content,JuzID,quranayah.SurahID,AyahNum,SurahTitle,EnTitle from quranayah "
				+ " left join surah on  quranayah.SurahID=surah.SurahID"
				+

				" order by quranayah.SuyaID Desc) as tbl"
				+ " LEFT JOIN favorite ON (SurahID=Sureh_ID AND AyahNum=Ayeh_ID)"
				+ "  group by JuzID", null);

	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {

	    Surah part = toPart(cursor);

	    try {
		// The only column named ID can come from favorite.*. A positive value marks the part
		// selected. If the lookup fails, the exception is swallowed and nothing is set.
		if (cursor.getInt(cursor.getColumnIndex("ID")) > 0)
		    part.setSelected(true);
	    } catch (Exception e) {
	    }
	    parts.add(part);
	    cursor.moveToNext();
	}
	cursor.close();

	return parts;
    }

    public List getHizbs() {

	List parts = new ArrayList();
	// The same as getJuzs, but grouped by HizbID.
	Cursor cursor = helper.database
		.rawQuery(
			"select * from (select Content,HizbID,quranayah.SurahID,AyahNum,SurahTitle,EnTitle from quranayah "
				+ " left join surah on quranayah.SurahID=surah.SurahID"
				+

				" order by SuyaID DESC) as tbl"
				+ " LEFT JOIN favorite ON (SurahID=Sureh_ID AND AyahNum=Ayeh_ID)"
				+ " group by HizbID", null);

	cursor.moveToFirst();
	while (!cursor.isAfterLast()) {

	    Surah part = toPart(cursor);

	    try {
		if (cursor.getInt(cursor.getColumnIndex("ID")) > 0)
		    part.setSelected(true);
	    } catch (Exception e) {

	    }

	    parts.add(part);
	    cursor.moveToNext();
	}
	cursor.close();

	return parts;
    }

}
