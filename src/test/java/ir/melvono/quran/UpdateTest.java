/*
 * Points the app at a local file server holding android/ver, android/apk and Translation/list.
 * Opening SurehActivity must then replace the stored translation list and post a notification.
 * That notification's intent opens Show_Message_Acitvity, whose download button must fetch the apk
 * and start the package installer. AppPaths.baseUrl is a static field shared by every test, so the
 * finally block puts it back and stops the server even when an assertion fails.
 */
package ir.melvono.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.melvono.database.QuranDao;
import ir.melvono.model.Translation;
import ir.melvono.util.AppPaths;
import standin.ContentServer;

/** Opening the reader refreshes the catalogues and tells of a newer version, whose download opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends ContentHost {

	@Test
	public void catalogueRefreshAndUpdate() throws Exception {
		// A server with a newer version and another translation list.
		File content = storage.newFolder("content");
		// Files.write does not create parent folders, so both folders are made first.
		new File(content, "android").mkdirs();
		new File(content, "Translation").mkdirs();
		// Version 2 must count as newer than the running app for the notice to be posted.
		Files.write(new File(content, "android/ver").toPath(), "2".getBytes());
		Files.write(new File(content, "android/apk").toPath(), "apk".getBytes());
		// One entry with id 3: after the refresh the stored list must hold only that row, so the
		// old translation 1 is gone.
		Files.write(new File(content, "Translation/list").toPath(),
				"[{\"id\":3,\"ar\":\"New\",\"en\":\"New\",\"fa\":\"New\"}]".getBytes());
		ContentServer server = ContentServer.start(content);
		String base = AppPaths.baseUrl;
		AppPaths.baseUrl = server.baseUrl();
		try {
			Robolectric.buildActivity(SurehActivity.class, new Intent().putExtra("ID", 1).putExtra("Name", "Al-Fatihah")).setup();
			// Runs everything queued on the main looper before the stored list is read.
			shadowOf(Looper.getMainLooper()).idle();
			Context app = RuntimeEnvironment.getApplication();
			List<?> translations = new QuranDao(app).getTranslations();
			assertEquals(1, translations.size());
			assertEquals(3, ((Translation) translations.get(0)).getTranslationId());

			NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notice = shadowOf(manager).getAllNotifications().get(0);
			// The notification's PendingIntent keeps the intent it wraps; that intent is replayed
			// to build the message screen.
			Intent message = shadowOf(notice.contentIntent).getSavedIntent();
			Show_Message_Acitvity show = Robolectric.buildActivity(Show_Message_Acitvity.class, message).setup().get();
			show.findViewById(R.id.btn_download).performClick();
			// finishDownloads() runs before the installer check, which needs the apk fetch to be
			// complete.
			finishDownloads();

			Intent installer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, installer.getAction());
			assertEquals("application/vnd.android.package-archive", installer.getType());
			// The installer's data URI must point at a downloaded file that exists on disk.
			assertTrue(new File(installer.getData().getPath()).isFile());
		} finally {
			AppPaths.baseUrl = base;
			server.stop();
		}
	}
}
