/*
 * Exercises the content screens against the ContentServer through ContentHost. Each test opens a
 * content row, triggers a download and lets finishDownloads complete it. It then checks the
 * database rows, the stored files and what the screens show, and deletes through the confirmation
 * dialog. Further cases cover two reciters, cancelling and hiding downloads, a failed download's
 * polling, missing network, and screens that must stop listening once destroyed.
 */
package ir.melvono.quran;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import java.io.File;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import ir.melvono.model.Recitation;
import ir.melvono.model.RecitationSurah;

/** Content management: download and delete translations, tafsirs and recitations; cancel a download. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest extends ContentHost {

	/** Content management (as the menu opens it), then the given row's screen. */
	private <T extends Activity> T openContentRow(int row, Class<T> type) {
		// Row 0 opens translations, row 1 tafsirs and row 2 the recitation list, as the tests
		// below use them.
		ContentManagement content = Robolectric.buildActivity(ContentManagement.class).setup().get();
		clickRow(content.listView, row);
		return next(content, type);
	}

	private void download(Activity from) throws Exception {
		// next asserts that the progress screen was started before the download is completed.
		next(from, QuranDownloadManager.class);
		finishDownloads();
	}

	private static int recitationRows(int surah) {
		// Counts timing rows for reciter 8001, the reciter shown in group 0 of the recitation
		// list.
		return count("SELECT COUNT(*) FROM recitation WHERE ReciterID=8001 AND Sureh=?", surah);
	}

	private static void clickSurah(ExpandibleList list, int reciter, int surah) {
		// Child positions are zero-based, so surah 113 is child 112; a null convertView builds a
		// fresh row whose click handler is then invoked.
		list.adapter.getChildView(reciter, surah - 1, false, null, list.expandableListView).performClick();
	}

	private static boolean shownDownloaded(ExpandibleList list, int reciter, int surah) {
		// Reads the model's downloaded flag rather than the row view, so no re-render is needed.
		return ((RecitationSurah) ((Recitation) list.groups.get(reciter)).getItems().get(surah - 1)).isDownloaded();
	}

	@Test
	public void downloadAndDeleteTranslation() throws Exception {
		TransAndTafsirManagement screen = openContentRow(0, TransAndTafsirManagement.class);
		// List row 1 corresponds to translations.get(1); the same index is used for selecting,
		// downloading and deleting.
		assertFalse(screen.translations.get(1).isSelected());
		clickRow(screen.listView, 1);
		download(screen);
		// 6236 rows means the translation covers every ayah.
		assertEquals(6236, count("SELECT COUNT(*) FROM ayahtranslation WHERE TranslationID=2"));
		assertTrue(screen.translations.get(1).isSelected());
		// Choosing translator "2" in the reader's preferences makes the reader show the downloaded
		// text.
		ReaderTest.prefs().putStringSet("Translators", Collections.singleton("2")).commit();
		SurehActivity reader = ReaderTest.open(2);
		assertEquals(286, reader.ayehListView.getCount());
		assertEquals("Alif, Lâm, Mim", ReaderTest.text(ReaderTest.row(reader.ayehListView, 0), R.id.txt_translate));

		// A click on a downloaded row asks to delete; confirming must remove every row and clear
		// the selection.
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
		// The downloaded tafsir brings four content rows and four ayah-address rows.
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
		assertFalse(shownDownloaded(list, 0, 113));
		clickSurah(list, 0, 113);
		download(list);
		// The downloaded surah brings five timing rows for reciter 8001.
		assertEquals(5, recitationRows(113));
		// The audio file is expected under external storage at NourQuran/<reciter id>/<surah>.mp3.
		File mp3 = new File(Environment.getExternalStorageDirectory(), "NourQuran/8001/113.mp3");
		assertTrue(mp3.exists());
		assertTrue(shownDownloaded(list, 0, 113));

		clickSurah(list, 0, 113);
		confirmDialog();
		assertEquals(0, recitationRows(113));
		assertFalse(mp3.exists());
		assertFalse(shownDownloaded(list, 0, 113));

		// The reader's reciter picker for surah 113, taken through its "ID" extra, must start the
		// same download for the deleted surah.
		GhariSelector picker = Robolectric.buildActivity(GhariSelector.class, new Intent().putExtra("ID", 113)).setup().get();
		picker.adapter.getView(0, null, picker.listView).findViewById(R.id.img_ReciterStatus).performClick();
		download(picker);
		assertEquals(5, recitationRows(113));

		// Deleting once more and downloading from the list shows that a deleted surah can be
		// fetched again.
		clickSurah(list, 0, 113);
		confirmDialog();
		clickSurah(list, 0, 113);
		download(list);
		assertEquals(5, recitationRows(113));
	}

	/** Two reciters: each lists and deletes only its own suras; the picker's chosen reciter offers no download. */
	@Test
	public void twoRecitersKeepTheirOwnSuras() throws Exception {
		// A second reciter with one timing row for surah 112 shows up as group 1, so each group
		// must keep only its own suras.
		ReaderTest.sql("INSERT INTO reciter (ReciterID,AR,EN,FA) VALUES (8002,'Other','Other','Other')");
		ReaderTest.sql("INSERT INTO recitation (ReciterID,Sureh,Ayeh,StartTime) VALUES (8002,112,1,0)");
		ExpandibleList list = openContentRow(2, ExpandibleList.class);
		clickSurah(list, 0, 113);
		download(list);
		assertTrue(shownDownloaded(list, 0, 113));
		assertFalse(shownDownloaded(list, 0, 112));
		assertTrue(shownDownloaded(list, 1, 112));
		assertFalse(shownDownloaded(list, 1, 113));

		clickSurah(list, 1, 112);
		confirmDialog();
		// Deleting reciter 8002's surah 112 must leave reciter 8001's five rows for surah 113
		// intact.
		assertEquals(0, count("SELECT COUNT(*) FROM recitation WHERE ReciterID=8002"));
		assertEquals(5, recitationRows(113));

		GhariSelector picker = Robolectric.buildActivity(GhariSelector.class, new Intent().putExtra("ID", 113)).setup().get();
		// Whichever reciter the picker shows as selected is the one whose status icon is clicked.
		int chosen = ((Recitation) picker.reciters.get(0)).isSelected() ? 0 : 1;
		// Rendering the other row first and handing its view back as convertView checks that a
		// recycled row takes the chosen reciter's state; the click must then start nothing.
		View reused = picker.adapter.getView(1 - chosen, null, picker.listView);
		picker.adapter.getView(chosen, reused, picker.listView).findViewById(R.id.img_ReciterStatus).performClick();
		assertNull(shadowOf(picker).getNextStartedActivity());
	}

	/** A failed download ends the progress screen's polling, for a new download and for one already recorded. */
	@Test
	public void failedDownloadEndsPolling() throws Exception {
		TransAndTafsirManagement screen = openContentRow(0, TransAndTafsirManagement.class);
		// The host's first download id is 0, which reads as none recorded; the second is recorded.
		clickRow(screen.listView, 1);
		next(screen, QuranDownloadManager.class);
		clickRow(screen.listView, 1);
		// This second progress screen carries a recorded downloadId, so its request can be looked
		// up and failed at 10 of 100 bytes.
		QuranDownloadManager progress = next(screen, QuranDownloadManager.class);
		DownloadManager manager = (DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager.ShadowRequest request = Shadow.extract(((ShadowDownloadManager) Shadow.extract(manager)).getRequest(progress.downloadId));
		request.setBytesSoFar(10);
		request.setTotalSize(100);
		request.setStatus(DownloadManager.STATUS_FAILED);
		// The poll runs on its own thread with a two-second bound; a thread still alive after join
		// means polling did not end on the failure.
		Thread poll = new Thread(new DownloadPollRunnable(progress, manager));
		poll.start();
		poll.join(2000);
		boolean ended = !poll.isAlive();

		clickRow(screen.listView, 1);
		QuranDownloadManager again = next(screen, QuranDownloadManager.class);
		// Waits up to 200 rounds of 10 ms for the new screen to show 10%, idling the main looper
		// so the poll's posted updates reach the view.
		for (int i = 0; i < 200 && !"10%".equals(again.progressText.getText().toString()); i++) {
			Thread.sleep(10);
			shadowOf(getMainLooper()).idle();
		}
		// Results are captured and both screens' completed flags cleared before any assertion
		// runs.
		boolean endedAgain = !again.completed;
		progress.completed = again.completed = false;
		assertTrue(ended);
		assertTrue(endedAgain);
	}

	/** A closed content screen is no longer told of finished downloads. */
	@Test
	public void closedScreensStopListening() {
		// The TRANS extra set to true opens the translations screen directly.
		ActivityController<TransAndTafsirManagement> trans = Robolectric.buildActivity(TransAndTafsirManagement.class,
				new Intent().putExtra("TRANS", true)).setup();
		ActivityController<ExpandibleList> recitations = Robolectric.buildActivity(ExpandibleList.class).setup();
		// The shown adapters are kept so they can be compared by identity after the broadcast.
		Object[] shown = {trans.get().listView.getAdapter(), recitations.get().adapter};
		// Each screen goes through a pause-and-resume cycle before it is stopped and destroyed.
		trans.pause().resume().pause().stop().destroy();
		recitations.pause().resume().pause().stop().destroy();
		// A DL_Finish local broadcast after destroy must leave both adapters as the same
		// instances, proving no receiver rebuilt them.
		LocalBroadcastManager.getInstance(trans.get().getApplicationContext()).sendBroadcast(new Intent("DL_Finish"));
		shadowOf(getMainLooper()).idle();
		assertSame(shown[0], trans.get().listView.getAdapter());
		assertSame(shown[1], recitations.get().adapter);
	}

	@Test
	public void cancelHideAndNoNetwork() {
		TransAndTafsirManagement screen = Robolectric.buildActivity(TransAndTafsirManagement.class,
				new Intent().putExtra("TRANS", true)).setup().get();
		ShadowDownloadManager downloads = Shadow.extract(screen.getSystemService(Context.DOWNLOAD_SERVICE));

		clickRow(screen.listView, 1);
		QuranDownloadManager progress = next(screen, QuranDownloadManager.class);
		// The first click on row 1 enqueues exactly one request.
		assertEquals(1, downloads.getRequestCount());
		// Cancel finishes the progress screen and removes the request.
		progress.findViewById(R.id.Btn_Cancel).performClick();
		assertTrue(progress.isFinishing());
		assertEquals(0, downloads.getRequestCount());

		clickRow(screen.listView, 1);
		progress = next(screen, QuranDownloadManager.class);
		// Hide finishes the screen but leaves the download enqueued.
		progress.findViewById(R.id.btn_hide).performClick();
		assertTrue(progress.isFinishing());
		assertEquals(1, downloads.getRequestCount());

		// With no active network the progress screen shows the Connection_failed dialog;
		// confirming closes it, and the request count stays at 1 because nothing new was enqueued.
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
