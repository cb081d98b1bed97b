/*
 * Starts or resumes tracking one file download through the system DownloadManager, with a progress
 * bar and a text view on screen. With a network present, onCreate applies the saved language,
 * reads the intent extras that describe the file, and looks in AppSettings for a download id
 * stored under downloadType plus itemId. If that value is "0" (nothing stored), it makes folders,
 * enqueues a new request and records the id. Otherwise it reuses the stored id. In both cases a
 * background thread polls through a runnable that receives this activity. Without a network, only
 * an error dialog appears.
 */
package ir.melvono.quran;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

import ir.melvono.util.AppSettings;
import ir.melvono.util.NetworkChecker;

public class QuranDownloadManager extends Activity {
	/**
	 * Set either from enqueue or from the stored setting, and always before the poll thread
	 * starts.
	 */
	long downloadId;

	ProgressBar progressBar;

	TextView progressText;

	int itemId;

	String resourceUrl;

	String downloadType = "";

	String description = "";

	String downloadPath = "";

	String typeNumber = "";

	boolean completed;

	/**
	 * Stays "" if there is no extra, then becomes "1" further down.
	 */
	String fileName = "";

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (NetworkChecker.isNetworkAvailable(getBaseContext())) {
			SharedPreferences preferences = PreferenceManager
					.getDefaultSharedPreferences(this);
			// The locale is applied before setContentView, so the layout and the strings below
			// load in the chosen language; "fa" is used when nothing is saved.
			String lang = preferences.getString("Lang", "fa");
			Locale locale = new Locale(lang);
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getResources().updateConfiguration(config,
					getResources().getDisplayMetrics());
			setContentView(R.layout.qurandownloadmanager);
			setTitle(getResources().getString(R.string.app_name));

			progressBar = (ProgressBar) findViewById(R.id.status_progress);
			progressText = (TextView) findViewById(R.id.txt_progress);

			// Each extra is read in its own try block, so a failure in one read does not stop the
			// rest. A missing "res" makes trim() throw, and resourceUrl stays null.
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				try {
					itemId = extras.getInt("ID");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					resourceUrl = extras.getString("res").trim();
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					downloadType = extras.getString("dltype");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					description = extras.getString("dldesc");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					downloadPath = extras.getString("dlpath");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					typeNumber = extras.getString("dltypenumber");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					fileName = extras.getString("filename");

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A missing extra comes back null, so length() throws and the catch block turns the
			// null into "". For example, with no "dlpath" extra, downloadPath ends as "".
			try {
				if (description.length() < 1)
					description = "";
			} catch (Exception e) {
				description = "";
			}
			try {
				if (downloadPath.length() < 1)
					downloadPath = "";

			} catch (Exception e) {
				downloadPath = "";
			}
			try {
				if (typeNumber.length() < 1)
					typeNumber = "";
			} catch (Exception e) {
				typeNumber = "";
			}
			try {
				if (downloadType.length() < 1)
					downloadType = "";
			} catch (Exception e) {
				downloadType = "";
			}
			try {
				// Without a usable name, the file is saved as "1.zip".
				if (fileName.length() < 1)
					fileName = "1";
			} catch (Exception e) {
				fileName = "1";
			}

			findViewById(R.id.Btn_Cancel).setOnClickListener(
					new CancelDownloadClickListener(this));
			findViewById(R.id.btn_hide).setOnClickListener(
					new DownloadCloseClickListener(this));

			// The key joins the type and the item id; for example, type "sound" and item 5 give
			// "sound5". The default "0" means no download is on record for this item.
			if (Integer.valueOf(AppSettings
					.getString(getBaseContext(), downloadType
							+ String.valueOf(itemId), "0")) == 0) {
				// if Nothing record do this
				DownloadManager.Request request = new DownloadManager.Request(

				Uri.parse(resourceUrl));

				request.setDescription(description);

				request.setTitle("دانلود از قرآن نور");
				Log.d("STATE", Environment.getExternalStorageState());
				// mkdir creates only the last folder level, so the parent folder is made before
				// its T and F subfolders.
				File dir1 = new File(
						Environment.getExternalStorageDirectory().toString()
								+ "/NourQuran");

				if (!dir1.exists())
					System.out.println(dir1.mkdir());

				File dir2 = new File(
						Environment.getExternalStorageDirectory().toString()
								+ "/NourQuran/T");

				if (!dir2.exists())
					System.out.println(dir2.mkdir());

				File dir3 = new File(
						Environment.getExternalStorageDirectory().toString()
								+ "/NourQuran/F");

				if (!dir3.exists())
					System.out.println(dir3.mkdir());

				System.out.println(Environment.getExternalStorageDirectory()
						.toString()
						+ downloadPath);

				// This is also a single-level mkdir, so it only works when the parent of
				// downloadPath already exists.
				File dir = new File(
						Environment.getExternalStorageDirectory().toString()
								+ downloadPath);
				if (!dir.exists())
					System.out.println(dir.mkdir());
				// downloadPath is taken relative to the external storage root. For example,
				// "/NourQuran/T" with fileName "12" saves to "<root>/NourQuran/T/12.zip", the same
				// path stored below.
				request.setDestinationInExternalPublicDir(
						downloadPath, fileName + ".zip");

				DownloadManager downloadManager = (DownloadManager) getSystemService
						(DOWNLOAD_SERVICE);
				downloadId = downloadManager.enqueue(request);
				// Maps the download id to its type number, so a later lookup by id can recover the
				// kind of file.
				AppSettings.putString(getBaseContext(),
								String.valueOf(downloadId), typeNumber);
				// Stores the full zip path under "path" plus the id, so it can be found once the
				// download finishes.
				AppSettings.putString(getBaseContext(),
								"path" + String.valueOf(downloadId),
								Environment.getExternalStorageDirectory()
										+ downloadPath
										+ "/" + fileName + ".zip");
				DownloadManager.Query query = new DownloadManager.Query();

				query.setFilterById(downloadId);
				// Recording the id under the type plus item key is what sends later launches for
				// the same item into the else branch.
				AppSettings.putString(getBaseContext(), downloadType
						+ String.valueOf(itemId), String.valueOf(downloadId));
				// Polling runs off the main thread so the activity stays responsive while the
				// download progresses.
				Thread backgroundThread = new Thread(
						new DownloadPollRunnable(this, downloadManager));
				backgroundThread.start();
			} else {

				// if app already run and our downloadId in sharedPref record

				downloadId = Long.valueOf(AppSettings.getString(
						getBaseContext(), downloadType
								+ String.valueOf(itemId), "0"));

				DownloadManager downloadManagerDebug = (DownloadManager) getSystemService
						(DOWNLOAD_SERVICE);
				Thread backgroundThreadDebug = new Thread(
						new DownloadPollRunnableDebug(this,
								downloadManagerDebug));
				backgroundThreadDebug.start();

			}
		} else {
			// Nothing is enqueued and no views are set up on this path; only the dialog is shown,
			// and its listener receives this activity.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();

			alertDialog.setTitle(getResources().getString(R.string.Error));

			alertDialog.setMessage(getResources().getString(R.string.Connection_failed));

			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.Accept),
					new DownloadDialogDismissListener(this));

			alertDialog.show();
		}
	}
}
