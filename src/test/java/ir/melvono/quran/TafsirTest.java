/*
 * Opens Tafsir_activity, either from the reader's tafsir button or directly from its Sureh_ID and
 * Ayeh_ID extras. The page shown is read back from the HTML last loaded into its WebView.
 * tafsirNameView shows the volume and page in Arabic-Indic digits. BtnNext and BtnBack move one
 * page at a time and cross from one volume into the other.
 */
package ir.melvono.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reading an ayah's tafsir page and paging through it. */
@RunWith(RobolectricTestRunner.class)
public class TafsirTest extends ContentHost {

	/**
	 * Builds the screen straight from its two extras, without going through the reader.
	 */
	private static Tafsir_activity open(int surah, int suyaId) {
		return Robolectric.buildActivity(Tafsir_activity.class,
				new Intent().putExtra("Sureh_ID", surah).putExtra("Ayeh_ID", suyaId)).setup().get();
	}

	private static String page(Tafsir_activity tafsir) {
		// Robolectric records the last loadDataWithBaseURL call. Its data field is the HTML
		// string, so the checks only look for a surah name in it.
		return shadowOf(tafsir.tafsirWebView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void readAndPageThroughTafsir() {
		// From the reader: 112:2 lies in the page that starts at 112:1 (volume 2, page 1).
		SurehActivity reader = ReaderTest.open(112);
		ReaderTest.tap(reader.ayehListView, 1);
		reader.findViewById(R.id.img_tafsir).performClick();
		Tafsir_activity tafsir = next(reader, Tafsir_activity.class);
		assertEquals(" ج ٢ ص ١", tafsir.tafsirNameView.getText().toString());
		assertTrue(page(tafsir).contains("Al-Ikhlas"));
		tafsir.findViewById(R.id.BtnNext).performClick();
		assertEquals(" ج ٢ ص ٢", tafsir.tafsirNameView.getText().toString());
		assertTrue(page(tafsir).contains("Al-Falaq"));
		tafsir.findViewById(R.id.BtnBack).performClick();
		// The first back returns to volume 2 page 1; the second crosses into volume 1.
		tafsir.findViewById(R.id.BtnBack).performClick();
		assertEquals(" ج ١ ص ١", tafsir.tafsirNameView.getText().toString());
		assertTrue(page(tafsir).contains("Al-Fatihah"));
	}

	/** Another tafsir's address nearer the ayah does not hide the chosen tafsir's page. */
	@Test
	public void chosenTafsirPageDespiteAnotherTafsirsNearerAddress() {
		// Gives tafsir 2 a start address closer to ayah 6225; the lookup must still use the chosen
		// tafsir's pages.
		ReaderTest.sql("INSERT INTO tafsirayahaddress (SuyaID,StartPageID,EndPageID,Tafsir_ID) VALUES (6224,6,6,2)");
		assertTrue(page(open(112, 6225)).contains("Al-Ikhlas"));
	}

	@Test
	public void tafsirNotDownloadedShowsNoData() {
		// With tafsir 2 chosen but not downloaded, the layout has no WebView, so findViewById
		// gives null.
		prefs().edit().putString("mexegesis", "2").commit();
		Tafsir_activity tafsir = open(1, 1);
		assertNull(tafsir.findViewById(R.id.Tafsir_webView));
	}
}
