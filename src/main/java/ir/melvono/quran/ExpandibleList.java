/*
 * Shows the reciters and their surahs in an expandable list. onCreate applies the stored language
 * and full-screen preferences, loads the groups from QuranDao.getRecitersWithSurahs and hands them
 * to ExpandibleListAdapter. A local broadcast receiver lives exactly as long as the activity: it
 * is registered at the end of onCreate and unregistered in onDestroy. ExpandibleListReceiver holds
 * this activity so it can work on database, groups and adapter.
 */
package ir.melvono.quran;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.List;
import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

import ir.melvono.database.QuranDao;

/**
 * Reciters with their surahs; a surah row downloads or deletes that recitation
 * (ReciterRowClickListener). The list is rebuilt on "DL_Finish".
 */
public class ExpandibleList extends SherlockActivity {

	QuranDao database;
	/**
	 * The same list reference is handed to the adapter, so changes to it show in the list after
	 * the adapter is notified.
	 */
	List groups;
	ExpandibleListAdapter adapter;
	ExpandableListView expandableListView;
	int fileNumber, reciterId;
	/**
	 * It is created once with the activity, so onCreate and onDestroy register and unregister the
	 * same instance.
	 */
	private BroadcastReceiver downloadReceiver = new ExpandibleListReceiver(this);

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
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
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());

		// The DAO is built from the application context rather than from the activity.
		database = new QuranDao(getApplicationContext());
		setContentView(R.layout.activity_expandible_list);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.actionbar_background);
		getSupportActionBar().setBackgroundDrawable(background);
		getSupportActionBar().setTitle(getResources().getString(R.string.Organize_and_Update));

		expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);
		groups = database.getRecitersWithSurahs();
		// The activity is passed as both the first and third argument.
		adapter = new ExpandibleListAdapter(this, groups, this);
		expandableListView.setAdapter(adapter);
		// The receiver is registered only after the adapter exists, so a broadcast that comes in
		// at once finds a list to work on.
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(downloadReceiver, new IntentFilter("DL_Finish"));
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy keeps later DL_Finish broadcasts away from a
		// destroyed activity.
		LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(downloadReceiver);
		super.onDestroy();
	}
}
