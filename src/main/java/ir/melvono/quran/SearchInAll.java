/*
 * Runs a search over the sources chosen by the launching intent and shows the results. onCreate
 * applies the stored language and full-screen preference, reads the search word, the per-source
 * flags and the comma lists from the extras, and wires every control to a listener that receives
 * this activity. It then calls search. resultLists, resultTitles, highlightedWords and adapter
 * live here so that the search runnable, the spinner listener and the item listener all work on
 * the same state. The back and next buttons move the selection by replaying the item-click
 * handler.
 */
package ir.melvono.quran;

import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

import ir.melvono.adapter.SearchAdapter;
import ir.melvono.database.QuranDao;
import ir.melvono.model.Verse;

/**
 * Results of a full-content search: one list per searched source (Quran, each translation, each
 * tafsir), chosen with the spinner, and the action panel of the selected verse. The listeners of
 * this package read and write its fields directly.
 */
public class SearchInAll extends ParentActivity {
	String lang;
	String searchWord;
	/** Comma lists paired by index; null when not sent. */
	String transIds, transNames, tafsirIds, tafsirNames;
	/** 1 when the source is searched. */
	int searchQuran, searchAnnotation, searchTrans, searchTafsir;
	/** 0 for a search replayed from the history. */
	int saveHistory;
	/**
	 * Each inner list is one searched source, and the spinner picks which one is shown.
	 */
	List<List<Verse>> resultLists = new ArrayList<List<Verse>>();
	List<String> resultTitles = new ArrayList<String>();
	List<Integer> highlightedWords = new ArrayList<Integer>();
	QuranDao database;
	/**
	 * This is the adapter of the list on screen; the back and next steps count from its
	 * selectedPosition.
	 */
	SearchAdapter adapter;
	EditText searchInput;
	ListView resultListView;
	Spinner resultSpinner;
	View loadingView, emptyView, displayButton, ayehActionsView, ayehInfoView, tafsirInfoView;
	TextView ayehInfoText, tafsirInfoText;
	ImageView favoriteImage;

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
		// The language is kept in a field, unlike in the sibling screens, so other code in the
		// package can read it after onCreate.
		lang = preferences.getString("Lang", "fa");
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config,
				getResources().getDisplayMetrics());
		// Full screen is applied before setContentView, after the locale.
		if (preferences.getBoolean("ShowFullScreen", false))
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_search_in_all);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.actionbar_background);
		getSupportActionBar().setBackgroundDrawable(bg);
		getSupportActionBar().setTitle(getResources().getString(R.string.searchs));

		// Sent by SearchButtonClickListener, SearchResultClickListener (History 0) and
		// ShareMenuListener (Word and Quran only).
		Bundle extras = getIntent().getExtras();
		// The extras are read without a null check; flags a caller leaves out read as 0, so a
		// ShareMenuListener launch searches only the Quran.
		searchWord = extras.getString("Word");
		searchQuran = extras.getInt("Quran");
		searchAnnotation = extras.getInt("Annotation");
		searchTrans = extras.getInt("Trans");
		searchTafsir = extras.getInt("Tafsir");
		transIds = extras.getString("TransIDs");
		transNames = extras.getString("TransNames");
		tafsirIds = extras.getString("TafsirIDs");
		tafsirNames = extras.getString("TafsirNames");
		// An absent History extra reads as 1, so only a caller that sends 0 turns saving off.
		saveHistory = extras.getInt("History", 1);

		database = new QuranDao(this);

		searchInput = (EditText) findViewById(R.id.edt_search);
		// The box starts with the current word, so SearchClickListener can run a changed query
		// from this screen.
		searchInput.setText(searchWord);
		findViewById(R.id.btnSearch).setOnClickListener(
				new SearchClickListener(this));
		displayButton = findViewById(R.id.btn_display);
		displayButton.setOnClickListener(new DisplayMenuClickListener(this));
		resultSpinner = (Spinner) findViewById(R.id.spinner_results);
		resultSpinner.setOnItemSelectedListener(new DisplaySpinnerListener(this));
		resultListView = (ListView) findViewById(R.id.Search_ListView);
		// Every selection, by tap or by the back and next buttons, goes through this listener.
		resultListView.setOnItemClickListener(new SearchResultItemClickListener(this));
		loadingView = findViewById(R.id.progress_loading);
		emptyView = findViewById(R.id.txt_noData);
		ayehInfoView = findViewById(R.id.layout_ayeh_info);
		ayehInfoText = (TextView) findViewById(R.id.txt_ayeh_info);
		tafsirInfoView = findViewById(R.id.layout_tafsir_info);
		tafsirInfoText = (TextView) findViewById(R.id.txt_tafsir_info);

		ayehActionsView = findViewById(R.id.layout_ayeh_actions);
		findViewById(R.id.back).setOnClickListener(
				new SearchInAllFirstActionClickListener(this));
		findViewById(R.id.next).setOnClickListener(
				new SearchInAllSecondActionClickListener(this));
		findViewById(R.id.img_SendSMS).setOnClickListener(new ShareVerseListener(this));
		findViewById(R.id.img_Addannotation).setOnClickListener(
				new AnnotationClickListener(this));
		findViewById(R.id.img_tag).setOnClickListener(new LabelClickListener(this));
		favoriteImage = (ImageView) findViewById(R.id.img_Fave);
		favoriteImage.setOnClickListener(new FavoriteToggleListener2(this));
		findViewById(R.id.img_goto).setOnClickListener(new SurahOpenListener(this));
		findViewById(R.id.img_tafsir).setOnClickListener(
				new TafsirOpenClickListener(this));

		// The first search runs as soon as the views are wired, with no user action.
		search();
	}

	/**
	 * Shows the loader and runs SearchRunnable off the UI thread; SearchResultsUiUpdate, posted
	 * back by it, hides the loader and shows the lists.
	 */
	void search() {
		// Every result view is hidden first, so a repeated search shows only the loader while the
		// thread works.
		loadingView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.INVISIBLE);
		resultListView.setVisibility(View.INVISIBLE);
		resultSpinner.setVisibility(View.INVISIBLE);
		ayehActionsView.setVisibility(View.GONE);
		ayehInfoView.setVisibility(View.GONE);
		tafsirInfoView.setVisibility(View.GONE);
		// A new thread is started on every call.
		new Thread(new SearchRunnable(this)).start();
	}

	/** Joins the words SearchRunnable split on single spaces. */
	String joinWords(String[] w) {
		return TextUtils.join(" ", w);
	}

	/** Selects the previous result of the shown list. */
	void selectPreviousResult() {
		selectResult(adapter.selectedPosition - 1);
	}

	/** Selects the next result of the shown list. */
	void selectNextResult() {
		selectResult(adapter.selectedPosition + 1);
	}

	/**
	 * The bounds check ignores steps past either end. If selectedPosition is -1, next gives row 0
	 * and back gives -2, which returns without a change.
	 */
	private void selectResult(int pos) {
		if (pos < 0 || pos >= adapter.getCount())
			return;
		// The action panel is hidden before the replayed click, which then shows the panel for the
		// new row.
		ayehActionsView.setVisibility(View.GONE);
		// The tap handler is reused with a null view and id 0, so that listener must not depend on
		// either value.
		new SearchResultItemClickListener(this).onItemClick(resultListView, null, pos, 0);
		// The list scrolls so the newly selected row is on screen.
		resultListView.setSelection(pos);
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
