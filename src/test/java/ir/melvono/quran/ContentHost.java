/*
 * Base class for the content tests. It makes sure the content server is running and quran.baseUrl
 * is set, and points external storage at a per-test temporary folder. It runs AsyncTask work
 * inline and installs DownloadManager shadows whose paths and query columns match a device.
 * finishDownloads plays the download service: it fetches every pending request, writes the file
 * and broadcasts completion. The static helpers query the database, follow started activities, and
 * click rows and dialogs, idling the main looper around each step.
 */
package ir.melvono.quran;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import ir.melvono.database.DatabaseHelper;
import standin.ContentServer;

/**
 * Host for the tests of the content jobs: the stand-in content server (started once, before any app
 * class reads quran.baseUrl), external storage in a temporary folder, and the device's download
 * service, which Robolectric does not run.
 */
@Config(shadows = {ContentHost.DeviceDownloadManager.class, ContentHost.DeviceRequest.class})
public abstract class ContentHost {
	static {
		// A server is started only if no class has set the property yet, for example AppLaunch's
		// static block; this keeps one server per JVM, whichever class loads first.
		if (System.getProperty("quran.baseUrl") == null) {
			try {
				System.setProperty("quran.baseUrl", ContentServer.start(new File("target/content")).baseUrl());
			} catch (IOException e) {
				throw new ExceptionInInitializerError(e);
			}
		}
	}

	@Rule
	public TemporaryFolder storage = new TemporaryFolder();

	@Before
	public void setUpHost() {
		// Each test gets a fresh storage root, so files downloaded by one test never show up in
		// another.
		ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
		// The reader's update check runs at once, not beside the test.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** As on a device: the public folder lies below external storage and is made on demand. */
	@Implements(DownloadManager.Request.class)
	public static class DeviceRequest extends ShadowDownloadManager.ShadowRequest {
		/**
		 * Builds the destination from external storage plus the directory type, so a destination
		 * such as NourQuran/8001/113.mp3 lands inside the temporary folder.
		 */
		@Implementation
		protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
			File dir = new File(Environment.getExternalStorageDirectory(), dirType);
			// The mkdirs result is ignored; the directory may already exist from an earlier
			// request.
			dir.mkdirs();
			setDestinationFromBase(dir, subPath);
			// Returns the real Request rather than the shadow, so the app's chained builder calls
			// keep working.
			return ReflectionHelpers.getField(this, "realObject");
		}
	}

	/** As on a device: the query holds the columns the app reads, local_filename included. */
	@Implements(DownloadManager.class)
	public static class DeviceDownloadManager extends ShadowDownloadManager {
		@Implementation
		protected Cursor query(DownloadManager.Query query) {
			// Each row reports the path as local_filename and the full URI as local_uri; reason is
			// always 0.
			MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "status", "reason", "local_filename",
					"local_uri", "bytes_so_far", "total_size"});
			// Only the ids named in the query are reported, and an id with no request is silently
			// skipped.
			for (long id : ((ShadowDownloadManager.ShadowQuery) Shadow.extract(query)).getIds()) {
				DownloadManager.Request request = getRequest(id);
				if (request != null) {
					ShadowRequest r = Shadow.extract(request);
					cursor.addRow(new Object[] {id, r.getStatus(), 0, r.getDestination().getPath(),
							r.getDestination().toString(), r.getBytesSoFar(), r.getTotalSize()});
				}
			}
			return cursor;
		}
	}

	/**
	 * The download service's part for every enqueued request: fetch it, write the destination, mark
	 * it successful and announce it; the app's receiver does the rest.
	 */
	static void finishDownloads() throws IOException {
		Context app = RuntimeEnvironment.getApplication();
		ShadowDownloadManager manager = Shadow.extract(app.getSystemService(Context.DOWNLOAD_SERVICE));
		// Ids are walked upward from 0 until as many live requests have been seen as the manager
		// holds; ids with no request do not count. Example: with id 0 removed and only id 1 left,
		// the count is 1, id 0 is skipped and id 1 brings seen to 1, ending the loop.
		for (long id = 0, seen = 0; seen < manager.getRequestCount(); id++) {
			DownloadManager.Request request = manager.getRequest(id);
			if (request == null) {
				continue;
			}
			seen++;
			ShadowDownloadManager.ShadowRequest r = Shadow.extract(request);
			// Requests already marked successful are skipped, so repeated calls never fetch or
			// announce a download twice.
			if (r.getStatus() == DownloadManager.STATUS_SUCCESSFUL) {
				continue;
			}
			byte[] body;
			// The whole body is read into memory and written to the destination path, replacing
			// any file already there.
			try (InputStream in = new URL(r.getUri().toString()).openStream()) {
				body = in.readAllBytes();
			}
			Files.write(new File(r.getDestination().getPath()).toPath(), body);
			r.setBytesSoFar(body.length);
			r.setTotalSize(body.length);
			r.setStatus(DownloadManager.STATUS_SUCCESSFUL);
			app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
					.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
			// Idling after each broadcast lets the app's receiver finish one download before the
			// next is announced.
			shadowOf(getMainLooper()).idle();
		}
	}

	/** The first column of the first row of a query on the app's database. */
	static int count(String sql, Object... args) {
		// rawQuery takes string selection arguments, so each argument is turned into its string
		// form.
		String[] values = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			values[i] = String.valueOf(args[i]);
		}
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		try (Cursor c = helper.database.rawQuery(sql, values)) {
			// The result of moveToFirst is not checked; the query must return at least one row, or
			// getInt fails.
			c.moveToFirst();
			return c.getInt(0);
		} finally {
			// The helper's database is closed in finally, so it is closed even when the read
			// throws.
			helper.database.close();
		}
	}

	/** The screen an activity started, built as the system would. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails fast when the last started screen is not of the expected class, before any build
		// is attempted.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void clickRow(ListView list, int position) {
		// Idling first lets the list lay out its rows; idling afterwards runs whatever the click
		// handler posted.
		shadowOf(getMainLooper()).idle();
		shadowOf(list).performItemClick(position);
		shadowOf(getMainLooper()).idle();
	}

	static void confirmDialog() {
		// Presses the positive button of the most recent dialog and then runs what it posted.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}
}
