/*
 * Robolectric tests of the search screens against the bundled database. They cover the
 * whole-content search, which takes a typed word, ticked content rows and saved history, and the
 * word and root search, and check each through the rows of the result adapter. Whole-content
 * results are posted back from another thread, so await polls the loading view and idles the
 * looper; word and root results are read right after setup. ayahs prints each row as sura:ayah,
 * and marked reads the red span that SearchAdapter puts on the found word.
 */
package ir.melvono.quran;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import ir.melvono.adapter.SearchAdapter;
import ir.melvono.database.QuranDao;
import ir.melvono.model.Edition;
import ir.melvono.model.Verse;

/** The search jobs, from the search screens to the results (bundled quran.db). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	/** Vowelled words as stored (escaped: editors may reorder the marks). */
	static final String ALLAHI = "\u0671\u0644\u0644\u0651\u064e\u0647\u0650";
	static final String ALLAHU = "\u0671\u0644\u0644\u0651\u064e\u0647\u064f";
	/**
	 * The SName extra expected for sura 112 from the panel's note and label buttons.
	 */
	static final String SURA_112 = "\u0627\u0644\u0625\u062e\u0644\u0627\u0635\u200f";
	static final String NAS = "\u0671\u0644\u0646\u0651\u064e\u0627\u0633\u0650";
	static final String RAHMAN = "\u0671\u0644\u0631\u0651\u064e\u062d\u06e1\u0645\u064e\u0670\u0646\u0650";

	@Test
	public void quranSearchShowsTheAyahsWithTheWordMarked() throws Exception {
		// With no row ticked, the only result list is the Quran's, and the spinner's first entry
		// carries its count.
		SearchInAll results = searchAll("الله");
		assertEquals(View.VISIBLE, results.resultListView.getVisibility());
		int found = results.adapter.getCount();
		assertTrue(found > 1000);
		assertEquals(results.getString(R.string.quran) + "( " + found + results.getString(R.string.item) + " )",
				results.resultSpinner.getAdapter().getItem(0));
		// Rows are in sura and then ayah order.
		assertTrue(ayahs(results.adapter).startsWith("1:1 2:7 2:8 "));
		assertEquals(ALLAHI, marked(results.adapter, results.resultListView, 0));
		@SuppressWarnings("unchecked")
		List<Edition> history = new QuranDao(results).getSearchHistory();
		assertEquals(2, history.size());
		assertEquals("الله", history.get(0).getName());
	}

	@Test
	public void translationAndTafsirSearchGivesOneCountedListEachAndOpensTheTafsirPage() throws Exception {
		// Rows: 0 Quran, 1 annotations, 2 translation 1, 3 tafsir 1.
		SearchInAll results = searchAll("Allah", 2, 3);
		// Ticking translation 1 and tafsir 1 gives one spinner entry each, labelled with its name
		// and count; the translation list is shown first.
		assertEquals(2, results.resultSpinner.getCount());
		assertTrue(results.resultSpinner.getAdapter().getItem(0).toString().endsWith("Saheeh International (English)(2021) مورد"));
		assertTrue(results.resultSpinner.getAdapter().getItem(1).toString().endsWith("Demo tafsir(2) " + results.getString(R.string.item)));
		assertEquals(2021, results.adapter.getCount());

		// Choosing the tafsir entry swaps the adapter to its two rows; a clicked row fills the
		// info text from its juz and hizb numbers, and the tafsir button opens that volume at a
		// positive page.
		results.resultSpinner.setSelection(1);
		shadowOf(getMainLooper()).idle();
		assertEquals(2, results.adapter.getCount());
		results.resultListView.performItemClick(null, 0, 0);
		Verse page = (Verse) results.adapter.getItem(0);
		assertEquals(" ج " + page.getJuzNumber() + " , ص " + page.getHizbNumber(), results.tafsirInfoText.getText().toString());
		results.findViewById(R.id.img_tafsir).performClick();
		Intent tafsir = shadowOf(results).getNextStartedActivity();
		assertEquals(Tafsir_activity.class.getName(), tafsir.getComponent().getClassName());
		assertEquals(page.getJuzNumber(), tafsir.getIntExtra("TafsirVolum", 0));
		assertTrue(tafsir.getIntExtra("TafsirPage", 0) > 0);
	}

	@Test
	public void actOnAFoundAyah() throws Exception {
		SearchInAll results = searchAll("الله");
		QuranDao dao = new QuranDao(results);
		results.resultListView.performItemClick(null, 0, 0);
		assertEquals(View.VISIBLE, results.ayehActionsView.getVisibility());
		// Row 0 is 1:1, so the info ends in ayah 1; the favourite adds it to the one favourite
		// already saved.
		assertTrue(results.ayehInfoText.getText().toString().endsWith(results.getString(R.string.Ayeh) + " 1"));
		results.favoriteImage.performClick();
		assertEquals(2, dao.getFavoriteAyahs().size());

		// Next selects row 1, which is 2:7, so goto and the three panel buttons all carry sura 2,
		// ayah 7.
		results.findViewById(R.id.next).performClick();
		assertEquals(1, results.adapter.selectedPosition);
		results.findViewById(R.id.img_goto).performClick();
		Intent reader = shadowOf(results).getNextStartedActivity();
		assertEquals(SurehActivity.class.getName(), reader.getComponent().getClassName());
		assertEquals(2, reader.getIntExtra("ID", 0));
		assertEquals(7, reader.getIntExtra("Ayeh", 0));
		String shared = ReaderTest.shareNoteAndLabel(results, R.id.img_Addannotation, R.id.img_tag, 2, 7, "\u0627\u0644\u0628\u0642\u0631\u0629\u200f");
		assertTrue(shared.startsWith("\u062e\u064e\u062a\u064e\u0645\u064e " + ALLAHU + " "));

		// The brief display sets the button's tag to 0 and cuts each row's text with an ellipsis
		// at its end.
		results.displayButton.performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.Brif_Display));
		assertEquals("0", results.displayButton.getTag());
		TextView row = (TextView) results.adapter.getView(0, null, results.resultListView).findViewById(R.id.txt_ayeh);
		assertEquals(TextUtils.TruncateAt.END, row.getEllipsize());
	}

	@Test
	public void switchingTheDisplayHidesTheSelectedRowsPanels() throws Exception {
		SearchInAll results = searchAll("الله");
		results.resultListView.performItemClick(null, 0, 0);
		results.displayButton.performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.Brif_Display));
		// The switch hides the panel of the row clicked before it.
		assertEquals(View.GONE, results.ayehActionsView.getVisibility());
	}

	@Test
	@Config(qualifiers = "w320dp")
	public void resultActionsFitANarrowScreen() throws Exception {
		SearchInAll results = searchAll("الله");
		results.resultListView.performItemClick(null, 0, 0);
		shadowOf(getMainLooper()).idle();
		assertTrue(results.findViewById(R.id.next).getRight() <= results.ayehActionsView.getWidth());
	}

	@Test
	public void wordFromTheReaderIsFoundWithoutItsMarks() throws Exception {
		// As the reader's long press sends it: vowelled, with a leading space.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchInAll.class).putExtra("Word", " \u0671\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f").putExtra("Quran", 1);
		// The word arrives with a leading space and vowel marks, yet it still matches, and only
		// 112:2.
		assertEquals("112:2", ayahs(await(Robolectric.buildActivity(SearchInAll.class, intent).setup().get()).adapter));
	}

	@Test
	public void emptySearchWordShowsTheErrorAndOpensNothing() {
		SearchActivity_All_Content chooser = Robolectric.buildActivity(SearchActivity_All_Content.class).setup().get();
		chooser.findViewById(R.id.btnSearch).performClick();
		// An empty word starts nothing and shows search_error_2.
		assertNull(shadowOf(chooser).getNextStartedActivity());
		assertEquals(chooser.getString(R.string.search_error_2),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void historyRowReplaysTheSearchWithoutSavingItAgain() throws Exception {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		click((ListView) search.findViewById(R.id.history_ListView), 0);
		Intent intent = shadowOf(search).getNextStartedActivity();
		// History 0 tells SearchInAll not to save the word again; the default read here is 1, so 0
		// proves the extra was set.
		assertEquals(0, intent.getIntExtra("History", 1));
		SearchInAll results = await(Robolectric.buildActivity(SearchInAll.class, intent).setup().get());
		assertEquals("الله", results.searchInput.getText().toString());
		assertTrue(ayahs(results.adapter).startsWith("1:1 2:7 2:8 "));
		// The history still holds a single entry after the replay.
		assertEquals(1, new QuranDao(results).getSearchHistory().size());
	}

	@Test
	public void rootSearchShowsTheAyahsWithTheRootWordMarked() {
		Search_WordAndRoot chooser = openWordAndRoot();
		// Three roots are listed; clicking row 1 adds its title and a trailing space to the chosen
		// titles.
		assertEquals(3, chooser.listView.getCount());
		click(chooser.listView, 1);
		assertEquals("رحم ", chooser.chosenTitlesText.getText().toString());
		SearchInRootAndWords results = submit(chooser);
		// rootIds holds the chosen root's id; 1:1 and 1:3 are each listed twice, and the history
		// entry keeps the id in its language field.
		assertEquals("2", results.rootIds);
		assertEquals("1:1 1:1 1:3 1:3", ayahs(results.adapter));
		assertTrue(markedWords(results.adapter, results.listView).contains(RAHMAN));
		assertEquals("2", ((Edition) new QuranDao(results).getSearchHistory().get(0)).getLanguage());
	}

	@Test
	public void wordSearchShowsTheAyahsWithTheWordMarkedAndOpensOne() {
		Search_WordAndRoot chooser = openWordAndRoot();
		// This button switches the chooser to words; typing filters its list to two rows.
		chooser.findViewById(R.id.img_show_search).performClick();
		chooser.queryText.setText("الله");
		assertEquals(2, chooser.listView.getCount());
		click(chooser.listView, 1);
		SearchInRootAndWords results = submit(chooser);
		assertEquals("112:1 112:2", ayahs(results.adapter));
		// Both rows mark the same vowelled word.
		assertEquals(ALLAHU + " " + ALLAHU, TextUtils.join(" ", markedWords(results.adapter, results.listView)));

		// Clicking row 1 opens its footer; goto, share, note, label and favourite then all act on
		// 112:2.
		click(results.listView, 1);
		assertEquals(View.VISIBLE, results.detailFooter.getVisibility());
		results.findViewById(R.id.img_goto).performClick();
		Intent reader = shadowOf(results).getNextStartedActivity();
		assertEquals(112, reader.getIntExtra("ID", 0));
		assertEquals(2, reader.getIntExtra("Ayeh", 0));
		String shared = ReaderTest.shareNoteAndLabel(results, R.id.img_Addannotation, R.id.img_tag, 112, 2, SURA_112);
		assertTrue(shared.startsWith(ALLAHU));
		results.favoriteImage.performClick();
		assertTrue(ReaderTest.favourite(112, 2));
	}

	@Test
	public void wordAtTheEndOfAnAyahIsMarked() {
		Search_WordAndRoot chooser = openWordAndRoot();
		chooser.findViewById(R.id.img_show_search).performClick();
		chooser.queryText.setText("الناس");
		click(chooser.listView, 0);
		SearchInRootAndWords results = submit(chooser);
		// All four rows have a red word, so a word that ends an ayah is marked as well.
		assertEquals(Collections.nCopies(4, NAS), markedWords(results.adapter, results.listView));
	}

	/** Types the word, ticks the rows and starts SearchInAll as SearchActivity_All_Content does. */
	private static SearchInAll searchAll(String word, int... rows) throws InterruptedException {
		SearchActivity_All_Content chooser = Robolectric.buildActivity(SearchActivity_All_Content.class).setup().get();
		// Each tick is a click on a content row, made before the word is typed.
		for (int row : rows) {
			click((ListView) chooser.findViewById(R.id.Search_ListView), row);
		}
		((EditText) chooser.findViewById(R.id.edt_search)).setText(word);
		chooser.findViewById(R.id.btnSearch).performClick();
		// The intent the chooser started is built into a real SearchInAll.
		Intent intent = shadowOf(chooser).getNextStartedActivity();
		return await(Robolectric.buildActivity(SearchInAll.class, intent).setup().get());
	}

	/** Waits for SearchRunnable's post to the UI thread. */
	private static SearchInAll await(SearchInAll results) throws InterruptedException {
		// Polls at most 500 times, 10 ms apart, for about 5 s in all; the sleep gives the search
		// thread time and the idle runs what it posted. If loading still shows at the end, the
		// screen is returned anyway and the assertions that follow fail.
		for (int i = 0; i < 500 && results.loadingView.getVisibility() == View.VISIBLE; i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		// One more idle runs any work that the result post itself queued.
		shadowOf(getMainLooper()).idle();
		return results;
	}

	private static Search_WordAndRoot openWordAndRoot() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// Row 0 of the search screen opens the word and root chooser.
		click((ListView) search.findViewById(R.id.Search_ListView), 0);
		return Robolectric.buildActivity(Search_WordAndRoot.class, shadowOf(search).getNextStartedActivity()).setup().get();
	}

	private static SearchInRootAndWords submit(Search_WordAndRoot chooser) {
		// No wait follows, because these results are read straight after setup.
		chooser.findViewById(R.id.btnSearch).performClick();
		Intent intent = shadowOf(chooser).getNextStartedActivity();
		return Robolectric.buildActivity(SearchInRootAndWords.class, intent).setup().get();
	}

	private static void click(AdapterView<?> list, int position) {
		// No view is passed, and the position doubles as the id.
		list.performItemClick(null, position, position);
	}

	private static String ayahs(SearchAdapter adapter) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			Verse verse = (Verse) adapter.getItem(i);
			// getEndIndex is the sura and getRecordId the ayah, printed as for example 112:2.
			list.add(verse.getEndIndex() + ":" + verse.getRecordId());
		}
		return TextUtils.join(" ", list);
	}

	/** The red words of each shown row, as SearchAdapter draws them. */
	private static List<String> markedWords(SearchAdapter adapter, ListView list) {
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			String word = marked(adapter, list, i);
			// Rows with no red word are skipped, so the list can be shorter than the adapter.
			if (word != null) {
				words.add(word);
			}
		}
		return words;
	}

	private static String marked(SearchAdapter adapter, ListView list, int position) {
		// A fresh row is built with no convertView, so no state from an earlier row carries over.
		Spanned text = (Spanned) ((TextView) adapter.getView(position, null, list).findViewById(R.id.txt_ayeh)).getText();
		for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class)) {
			// Only an opaque pure red span counts and other colours are ignored; the row's first
			// red span is returned, without surrounding spaces.
			if (span.getForegroundColor() == 0xffff0000) {
				return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim();
			}
		}
		return null;
	}
}
