/*
 * The search hub screen, which shows the available kinds of search in one list and past searches
 * in a second list. onCreate applies the saved language and the optional full-screen mode before
 * setting the layout. It fills the first list with two fixed labels and the second with the
 * history loaded through QuranDao. Clicks on each list go to SearchMenuItemClickListener and
 * SearchResultClickListener, both given this activity. onStart and onStop report the activity to
 * the analytics tracker.
 */
package ir.melvono.quran;

import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

import ir.melvono.adapter.HistorySearchAdapter;
import ir.melvono.adapter.SearchResultAdapter;
import ir.melvono.database.QuranDao;
import ir.melvono.model.Edition;

public class SearchActivity extends SherlockActivity {

	/**
	 * Row 0 is the root and word search, and row 1 is the whole-content search; the menu click
	 * listener receives these positions.
	 */
	private List searchItems = new ArrayList();
	private SearchResultAdapter searchAdapter;
	private ListView searchListView;
	private QuranDao database;
	private HistorySearchAdapter historyAdapter;
	private ListView historyListView;
	/**
	 * Replaced in onCreate by the list the database returns.
	 */
	List<Edition> history = new ArrayList<Edition>();

	// OptionMenu Event Handler
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		// Up navigation closes the screen; the item is still passed to the superclass, whose
		// result is returned.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		String lang = preferences.getString("Lang", "fa");
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config,
				getResources().getDisplayMetrics());
		// Full screen applies only when the user has turned it on, since the default is false.
		final boolean fullScreen = preferences.getBoolean("ShowFullScreen", false);
		if (fullScreen)
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main_search);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.actionbar_background);
		getSupportActionBar().setBackgroundDrawable(bg);
		getSupportActionBar().setTitle(
				getResources()
						.getString(R.string.searchs));
		searchListView = (ListView) findViewById(R.id.Search_ListView);
		historyListView = (ListView) findViewById(R.id.history_ListView);

		// The order of these two adds fixes the row positions the click listener sees.
		searchItems.add(getResources().getString(
				R.string.Search_for_Root_and_Word_in_the_Quran));
		searchItems.add(getResources().getString(
				R.string.Search_in_the_Entire_Content));
		searchAdapter = new SearchResultAdapter(this, searchItems);
		searchListView.setAdapter(searchAdapter);
		searchListView.setOnItemClickListener(new SearchMenuItemClickListener(
				this));

		// The database object and the history adapter both use the application context rather than
		// the activity.
		database = new QuranDao(getApplicationContext());
		history = database.getSearchHistory();
		historyAdapter = new HistorySearchAdapter(getApplicationContext(),
				history);
		historyListView.setAdapter(historyAdapter);
		historyListView
				.setOnItemClickListener(new SearchResultClickListener(this));
	}

	// Start and Stop Events For Analytics Google

	@Override
	protected void onStart() {
		// The tracker is told before the superclass call, and in onStop the order is the same.
		EasyTracker.getInstance(this).activityStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).activityStop(this);
		super.onStop();
	}

}
