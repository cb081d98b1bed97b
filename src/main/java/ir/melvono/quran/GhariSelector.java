/*
 * Lists the reciters of the surah given by the ID extra. onCreate applies the stored language and
 * full-screen preferences, then takes the rows from QuranDao.getRecitersForSurah. It hands them,
 * with the surah number, to ReciterAdapter, which draws each row.
 */
package ir.melvono.quran;

import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.List;
import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

import ir.melvono.adapter.ReciterAdapter;
import ir.melvono.database.QuranDao;

/**
 * The reciters of one surah (extra ID): a downloaded one shows the radio icon, the others an add
 * button that downloads this surah's recitation.
 */
public class GhariSelector extends SherlockActivity {

	QuranDao database;
	ListView listView;
	ReciterAdapter adapter;
	List reciters;
	/**
	 * It stays 0 when the activity starts without extras, and 0 is then passed to both the query
	 * and the adapter.
	 */
	int surehId;

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		// Home closes the screen, and the item is still passed to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String lang = preferences.getString("Lang", "fa");
		if (preferences.getBoolean("ShowFullScreen", false))
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// The locale is applied before setContentView so the inflated strings use the stored
		// language.
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		// The DAO is built from the application context, not from the activity.
		database = new QuranDao(getApplicationContext());
		Bundle b = getIntent().getExtras();
		if (b != null) {
			surehId = b.getInt("ID");
		}
		// This reuses the content management layout for its Search_ListView.
		setContentView(R.layout.activity_content_management);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.actionbar_background);
		getSupportActionBar().setBackgroundDrawable(background);
		getSupportActionBar().setTitle(getResources().getString(R.string.recitations));

		listView = (ListView) findViewById(R.id.Search_ListView);
		// The query runs on the UI thread while the activity is created.
		reciters = database.getRecitersForSurah(surehId);
		// The adapter receives the surah number so each row's action concerns this surah.
		adapter = new ReciterAdapter(this, reciters, surehId);
		listView.setAdapter(adapter);
	}
}
