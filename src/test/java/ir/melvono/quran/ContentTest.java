package ir.melvono.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import ir.melvono.model.Recitation;
import ir.melvono.model.RecitationSurah;

/** Content management: download and delete translations, tafsirs and recitations; cancel a download. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest extends ContentHost {

	/** Content management (as the menu opens it), then the given row's screen. */
	private <T extends Activity> T openContentRow(int row, Class<T> type) {
		ContentManagement content = Robolectric.buildActivity(ContentManagement.class).setup().get();
		clickRow(content.listView, row);
		return next(content, type);
	}

	private void download(Activity from) throws Exception {
		next(from, QuranDownloadManager.class);
		finishDownloads();
	}

	private static int recitationRows(int surah) {
		return count("SELECT COUNT(*) FROM recitation WHERE ReciterID=8001 AND Sureh=?", surah);
	}

	private static void clickSurah(ExpandibleList list, int surah) {
		list.adapter.getChildView(0, surah - 1, false, null, list.expandableListView).performClick();
	}

	private static boolean shownDownloaded(ExpandibleList list, int surah) {
		return ((RecitationSurah) ((Recitation) list.groups.get(0)).getItems().get(surah - 1)).isDownloaded();
	}

	@Test
	public void downloadAndDeleteTranslation() throws Exception {
		TransAndTafsirManagement screen = openContentRow(0, TransAndTafsirManagement.class);
		assertFalse(screen.translations.get(1).isSelected());
		clickRow(screen.listView, 1);
		download(screen);
		assertEquals(6236, count("SELECT COUNT(*) FROM ayahtranslation WHERE TranslationID=2"));
		assertTrue(screen.translations.get(1).isSelected());
		ReaderTest.prefs().putStringSet("Translators", Collections.singleton("2")).commit();
		SurehActivity reader = ReaderTest.open(2);
		assertEquals(286, reader.ayehListView.getCount());
		assertEquals("Alif, Lâm, Mim", ReaderTest.text(ReaderTest.row(reader.ayehListView, 0), R.id.txt_translate));

		clickRow(screen.listView, 1);
		confirmDialog();
		assertEquals(0, count("SELECT COUNT(*) FROM ayahtranslation WHERE TranslationID=2"));
		assertFalse(screen.translations.get(1).isSelected());
	}

	@Test
	public void downloadAndDeleteTafsir() throws Exception {
		TransAndTafsirManagement screen = openContentRow(1, TransAndTafsirManagement.class);
		assertFalse(screen.tafsirs.get(1).isLoaded());
		clickRow(screen.listView, 1);
		download(screen);
		assertEquals(4, count("SELECT COUNT(*) FROM tafsircontent WHERE Tafsir_ID=2"));
		assertEquals(4, count("SELECT COUNT(*) FROM tafsirayahaddress WHERE Tafsir_ID=2"));
		assertTrue(screen.tafsirs.get(1).isLoaded());

		clickRow(screen.listView, 1);
		confirmDialog();
		assertEquals(0, count("SELECT COUNT(*) FROM tafsircontent WHERE Tafsir_ID=2"));
		assertFalse(screen.tafsirs.get(1).isLoaded());
	}

	/** From the recitation list and from the reader's reciter picker; a deleted surah downloads again. */
	@Test
	public void downloadAndDeleteRecitations() throws Exception {
		ExpandibleList list = openContentRow(2, ExpandibleList.class);
		assertFalse(shownDownloaded(list, 113));
		clickSurah(list, 113);
		download(list);
		assertEquals(5, recitationRows(113));
		File mp3 = new File(Environment.getExternalStorageDirectory(), "NourQuran/8001/113.mp3");
		assertTrue(mp3.exists());
		assertTrue(shownDownloaded(list, 113));

		clickSurah(list, 113);
		confirmDialog();
		assertEquals(0, recitationRows(113));
		assertFalse(mp3.exists());
		assertFalse(shownDownloaded(list, 113));

		GhariSelector picker = Robolectric.buildActivity(GhariSelector.class, new Intent().putExtra("ID", 113)).setup().get();
		picker.adapter.getView(0, null, picker.listView).findViewById(R.id.img_ReciterStatus).performClick();
		download(picker);
		assertEquals(5, recitationRows(113));

		clickSurah(list, 113);
		confirmDialog();
		clickSurah(list, 113);
		download(list);
		assertEquals(5, recitationRows(113));
	}

	@Test
	public void cancelHideAndNoNetwork() {
		TransAndTafsirManagement screen = Robolectric.buildActivity(TransAndTafsirManagement.class,
				new Intent().putExtra("TRANS", true)).setup().get();
		ShadowDownloadManager downloads = Shadow.extract(screen.getSystemService(Context.DOWNLOAD_SERVICE));

		clickRow(screen.listView, 1);
		QuranDownloadManager progress = next(screen, QuranDownloadManager.class);
		assertEquals(1, downloads.getRequestCount());
		progress.findViewById(R.id.Btn_Cancel).performClick();
		assertTrue(progress.isFinishing());
		assertEquals(0, downloads.getRequestCount());

		clickRow(screen.listView, 1);
		progress = next(screen, QuranDownloadManager.class);
		progress.findViewById(R.id.btn_hide).performClick();
		assertTrue(progress.isFinishing());
		assertEquals(1, downloads.getRequestCount());

		shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		clickRow(screen.listView, 1);
		progress = next(screen, QuranDownloadManager.class);
		assertEquals(progress.getString(R.string.Connection_failed),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		confirmDialog();
		assertTrue(progress.isFinishing());
		assertEquals(1, downloads.getRequestCount());
	}
}
