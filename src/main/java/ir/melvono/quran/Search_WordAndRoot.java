/*
 * Lets the user pick roots or vowelled words for the root and word search. onCreate applies the
 * saved language and full-screen flag, wires the views, then calls afterTextChanged once to fill
 * the list with roots. Every later edit rebuilds the list from QuranDao. Whether searchBar is
 * visible decides between words and roots, and the matching selected-id list goes into the query.
 * The listeners of this package reach the fields directly: item listeners add titles through
 * addTitle, and span taps go to WordSpanClickListener.
 */
package ir.melvono.quran;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

import ir.melvono.adapter.SearchAllContentAdapter;
import ir.melvono.database.QuranDao;
import ir.melvono.model.Position;

/**
 * Chooser of roots (title bar shown) or vowelled words (search bar shown) for the root and word
 * search. The typed text filters the list; ticked items appear in chosenTitlesText as tappable
 * titles.
 */
public class Search_WordAndRoot extends SherlockActivity implements TextWatcher {
	TextView chosenTitlesText;
	EditText queryText;
	View headerView, titleBar, searchBar;
	ListView listView;
	List<Position> rootItems = new ArrayList<Position>();
	List<Position> wordItems = new ArrayList<Position>();
	SearchAllContentAdapter rootAdapter, wordAdapter;
	/**
	 * Handed into every searchRoots or searchWords call, so they outlive the item lists and
	 * adapters that each edit replaces.
	 */
	List<Integer> selectedRootIds = new ArrayList<Integer>();
	List<Integer> selectedWordIds = new ArrayList<Integer>();
	QuranDao dbHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// The code saved under "Lang" defaults to "fa". It is applied before setContentView so the
		// layout's strings resolve in that language.
		Locale locale = new Locale(preferences.getString("Lang", "fa"));
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config,
				getResources().getDisplayMetrics());
		if (preferences.getBoolean("ShowFullScreen", false))
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_search_word_root);
		dbHelper = new QuranDao(this);

		headerView = findViewById(R.id.layout_search_header);
		titleBar = findViewById(R.id.layout_title_bar);
		searchBar = findViewById(R.id.layout_search_bar);
		chosenTitlesText = (TextView) findViewById(R.id.txt_query);
		// Without LinkMovementMethod the clickable spans that addTitle appends would never receive
		// taps.
		chosenTitlesText.setMovementMethod(LinkMovementMethod.getInstance());
		queryText = (EditText) findViewById(R.id.edt_search);
		listView = (ListView) findViewById(R.id.Search_ListView);
		findViewById(R.id.img_show_search).setOnClickListener(new ShowSearchListener(this));
		findViewById(R.id.img_close).setOnClickListener(new FinishClickListener(this));
		findViewById(R.id.img_clear).setOnClickListener(new ClearSearchListener(this));
		findViewById(R.id.btnSearch).setOnClickListener(new SearchSubmitListener(this));
		// The watcher is registered before the first manual afterTextChanged call, so typing and
		// the initial load share one path.
		queryText.addTextChangedListener(this);
		// Loads the roots.
		afterTextChanged(queryText.getText());
	}

	/** Appends a ticked item's title as a tappable span; a tap unticks it (WordSpanClickListener). */
	void addTitle(String t) {
		// The span covers the whole title, from 0 to its length. EXCLUSIVE_EXCLUSIVE keeps the
		// trailing space and later titles outside it, so each title is its own tap target.
		SpannableString s = new SpannableString(t);
		s.setSpan(new WordSpanClickListener(this), 0, t.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		chosenTitlesText.append(s);
		chosenTitlesText.append(" ");
	}

	/** Filters the words while the search bar shows, otherwise the roots; ticks stay. */
	@SuppressWarnings("unchecked")
	@Override
	public void afterTextChanged(Editable s) {
		// searchBar's visibility is the only mode flag; the same EditText text feeds both queries.
		if (searchBar.getVisibility() == View.VISIBLE) {
			wordItems = dbHelper.searchWords(s.toString(), selectedWordIds);
			// A fresh adapter and a fresh item listener are installed each time, so the click
			// handler always matches the kind of list shown.
			wordAdapter = new SearchAllContentAdapter(this, wordItems);
			listView.setAdapter(wordAdapter);
			listView.setOnItemClickListener(new WordItemClickListener(this));
		} else {
			rootItems = dbHelper.searchRoots(s.toString(), selectedRootIds);
			rootAdapter = new SearchAllContentAdapter(this, rootItems);
			listView.setAdapter(rootAdapter);
			listView.setOnItemClickListener(new RootItemClickListener(this));
		}
	}

	/**
	 * Only afterTextChanged does work; this callback and the next exist because TextWatcher
	 * requires them.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	// Start and Stop Events For Analytics Google

	@Override
	protected void onStart() {
		// The EasyTracker start and stop calls bracket each visible period, paired with onStop.
		EasyTracker.getInstance(this).activityStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).activityStop(this);
		super.onStop();
	}

}
