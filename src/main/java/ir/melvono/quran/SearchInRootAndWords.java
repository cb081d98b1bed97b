/*
 * Shows the verses that match chosen roots and vowelled words. onCreate applies the stored
 * language and full-screen preference, reads the id lists from the extras, wires the display
 * button, the search and refresh buttons and the panel icons to listeners that receive this
 * activity, then calls refresh. refresh rebuilds the list from two QuranDao queries, and the
 * display mode comes from the display button's tag. search only opens the chooser screen; it does
 * not query here.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

import ir.melvono.adapter.SearchAdapter;
import ir.melvono.database.QuranDao;

/**
 * Verses holding the chosen roots and vowelled words; the found word of each verse is shown in
 * red. RootIDS and WORDIDS are comma lists of ids ("" or "0" when none).
 */
public class SearchInRootAndWords extends SherlockActivity {
	String lang;
	String rootIds, wordIds;
	@SuppressWarnings("rawtypes")
	List verses = new ArrayList();
	SearchAdapter adapter;
	ListView listView;
	/**
	 * The display button's tag holds the current display mode as text.
	 */
	View displayButton, detailLayout, detailFooter;
	TextView detailText;
	ImageView favoriteImage;
	/**
	 * This DAO serves both the verse queries and the panel listeners.
	 */
	QuranDao bookmarkSource;

	// OptionMenu Event Handler
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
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
		lang = preferences.getString("Lang", "fa");
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config,
				getResources().getDisplayMetrics());
		if (preferences.getBoolean("ShowFullScreen", false))
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_search_root_result);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.actionbar_background);
		getSupportActionBar().setBackgroundDrawable(bg);
		getSupportActionBar().setTitle(getResources().getString(
				R.string.Search_for_Root_and_Word_in_the_Quran));

		Bundle extras = getIntent().getExtras();
		// Both extras are read without a null check, so the chooser must send them.
		rootIds = extras.getString("RootIDS");
		wordIds = extras.getString("WORDIDS");
		bookmarkSource = new QuranDao(this);

		listView = (ListView) findViewById(R.id.Search_ListView);
		listView.setOnItemClickListener(new ResultItemClickListener(this));
		displayButton = findViewById(R.id.btn_display);
		displayButton.setOnClickListener(new RootWordDisplayMenuListener(this));
		findViewById(R.id.btnSearch).setOnClickListener(new RootWordSearchListener(this));
		findViewById(R.id.btn_refresh).setOnClickListener(new RootWordRefreshListener(this));
		detailLayout = findViewById(R.id.linearLayout1_fave);
		detailText = (TextView) findViewById(R.id.txtAyehName_Title);
		detailFooter = findViewById(R.id.MylinearLayout_fave);
		findViewById(R.id.img_SendSMS).setOnClickListener(new ShareRootWordListener(this));
		findViewById(R.id.img_Addannotation).setOnClickListener(
				new RootWordAnnotationListener(this));
		findViewById(R.id.img_tag).setOnClickListener(new RootWordLabelListener(this));
		favoriteImage = (ImageView) findViewById(R.id.img_Fave);
		favoriteImage.setOnClickListener(new RootWordFavoriteListener(this));
		findViewById(R.id.img_goto).setOnClickListener(new RootWordSurahOpenListener(this));

		refresh();
	}

	/** Reloads the verses of the chosen roots, then of the chosen words. */
	@SuppressWarnings("unchecked")
	void refresh() {
		// Both panels are hidden because the selected row belongs to the adapter that is about to
		// be replaced.
		detailLayout.setVisibility(View.GONE);
		detailFooter.setVisibility(View.GONE);
		// An empty list or "0" matches no row, so no branch is needed for a missing kind.
		verses = bookmarkSource.getAyahsByRoot(rootIds);
		// Word matches are added to the list the root query returned, so that list must accept
		// additions; nothing here removes duplicates, so a verse matched by both a root and a word
		// is listed twice.
		verses.addAll(bookmarkSource.getAyahsByWordIds(wordIds));
		adapter = new SearchAdapter(this, verses,
				Integer.valueOf(displayButton.getTag().toString()));
		listView.setAdapter(adapter);
	}

	/** Opens the root and word chooser for a new search. */
	void search() {
		// A new chooser screen is started and this one stays on the back stack.
		startActivity(new Intent(this, Search_WordAndRoot.class));
	}

	// Start and Stop Events For Analytics Google

	@Override
	protected void onStart() {
		// Analytics tracking starts and stops together with the activity.
		EasyTracker.getInstance(this).activityStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).activityStop(this);
		super.onStop();
	}

}
