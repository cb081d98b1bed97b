/*
 * Lists the scopes the user can switch on or off before a whole-content search. Each scope is a
 * Position whose count marks its kind: 1 for the Quran, 2 for annotations, 3 for each available
 * translation and 4 for each tafsir type in use. For kinds 3 and 4, position holds the translation
 * id or the tafsir number. Each row's expanded flag, which means on or off, is read from
 * AppSettings. The search button and row clicks are handled by listeners that receive this
 * activity and work on the items list.
 */
package ir.melvono.quran;

import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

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
import ir.melvono.model.SearchResult;
import ir.melvono.model.Translation;
import ir.melvono.util.AppSettings;

public class SearchActivity_All_Content extends SherlockActivity {
	/**
	 * The language code also decides which name field appears in the translation and exegesis
	 * titles.
	 */
	String language;
	EditText searchEdit;
	SearchAllContentAdapter resultsAdapter;
	/**
	 * Row order is the Quran, annotations, then the translations, then the exegeses.
	 */
	List<Position> items = new ArrayList<Position>();
	private ListView resultsListView;
	private QuranDao database;
	private List translations = new ArrayList();
	private List exegeses = new ArrayList();
	/**
	 * Index of the last translation row. For example, with two translations it is 3; with none it
	 * is 1, the annotations row.
	 */
	private int translationEndIndex = -1;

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
		language = preferences.getString("Lang", "fa");
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config,
				getResources().getDisplayMetrics());
		final boolean fullScreen = preferences.getBoolean("ShowFullScreen", false);
		if (fullScreen)
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main_search_all_content);
		database = new QuranDao(getBaseContext());
		translations = database.getAvailableTranslations();
		// Exegesis types come back as SearchResult objects whose fields hold the names and the
		// tafsir number.
		exegeses = database.getTafsirTypesInUse();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.actionbar_background);
		getSupportActionBar().setBackgroundDrawable(bg);
		getSupportActionBar().setTitle(
				getResources()
						.getString(
								R.string.searchs));
		resultsListView = (ListView) findViewById(R.id.Search_ListView);
		searchEdit = (EditText) findViewById(R.id.edt_search);

		Position quraninput = new Position();
		quraninput.setTitle(getResources().getString(R.string.quran));
		// A stored "0" turns the scope off and any other number turns it on; the default "1" means
		// the Quran and annotation scopes start on.
		if (Integer.valueOf(AppSettings.getString(getBaseContext(),
				"QuranSearch", "1")) == 0)
			quraninput.setExpanded(false);
		else
			quraninput.setExpanded(true);
		// Count 1 marks the Quran row; count 2 below marks the annotation row.
		quraninput.setCount(1);
		items.add(quraninput);

		Position annotationinput = new Position();
		annotationinput.setTitle(getResources().getString(R.string.annotations));
		if (Integer
				.valueOf(AppSettings.getString(getBaseContext(),
						"AnnotationSearch", "1")) == 0)
			annotationinput.setExpanded(false);
		else
			annotationinput.setExpanded(true);
		annotationinput.setCount(2);
		items.add(annotationinput);

		for (int i = 0; i < translations.size(); i++) {
			Position translationinput = new Position();
			// Translation scopes are stored per translation id, for example "TransSearch7", and
			// start off because the default is "0".
			if (Integer
					.valueOf(AppSettings.getString(getBaseContext(),
							"TransSearch"
									+ String.valueOf(((Translation) translations
											.get(i)).getTranslationId()), "0")) == 0)
				translationinput.setExpanded(false);
			else
				translationinput.setExpanded(true);
			// A language other than fa, ar or en leaves the row with no title.
			if (language.equals("fa"))
				translationinput.setTitle(getResources().getString(
						R.string.translations)
						+ " : "
						+ ((Translation) translations.get(i)).getPersian());
			else if (language.equals("ar"))
				translationinput.setTitle(getResources().getString(
						R.string.translations)
						+ " : "
						+ ((Translation) translations.get(i)).getArabic());
			else if (language.equals("en"))
				translationinput.setTitle(getResources().getString(
						R.string.translations)
						+ " : "
						+ ((Translation) translations.get(i)).getEnglish());
			// The translation id is kept in position, so the row can be matched back to its
			// setting key.
			translationinput.setPosition(
					((Translation) translations.get(i)).getTranslationId());
			translationinput.setCount(3);
			items.add(translationinput);
		}
		// Taken before the exegesis rows are added, so it marks the boundary between the two
		// groups.
		translationEndIndex = items.size() - 1;

		for (int i = 0; i < exegeses.size(); i++) {
			Position exegesisinput = new Position();
			// Exegesis names come from getMatchHint for fa, getMatchSnippet for ar and getTitle
			// for en.
			if (language.equals("fa"))
				exegesisinput.setTitle(getResources().getString(
						R.string.Exegeses)
						+ " : "
						+ ((SearchResult) exegeses.get(i)).getMatchHint());
			else if (language.equals("ar"))
				exegesisinput.setTitle(getResources().getString(
						R.string.Exegeses)
						+ " : "
						+ ((SearchResult) exegeses.get(i)).getMatchSnippet());
			else if (language.equals("en"))
				exegesisinput.setTitle(getResources().getString(
						R.string.Exegeses)
						+ " : "
						+ ((SearchResult) exegeses.get(i)).getTitle());

			// The setting key uses the number from getSuraNumber, for example "TafsirSearch3"; the
			// default "0" leaves the scope off.
			if (Integer
					.valueOf(AppSettings.getString(getBaseContext(),
							"TafsirSearch"
									+ String.valueOf(((SearchResult) exegeses
											.get(i)).getSuraNumber()), "0")) == 0)
				exegesisinput.setExpanded(false);
			else
				exegesisinput.setExpanded(true);
			// The same number goes into position, so the toggle listener can rebuild the key from
			// it.
			exegesisinput
					.setPosition(((SearchResult) exegeses.get(i)).getSuraNumber());
			exegesisinput.setCount(4);
			items.add(exegesisinput);
		}
		// The listeners are attached only after every row has been added to the items list.
		findViewById(R.id.btnSearch).setOnClickListener(
				new SearchButtonClickListener(this));
		resultsAdapter = new SearchAllContentAdapter(this, items);
		resultsListView.setAdapter(resultsAdapter);
		resultsListView.setOnItemClickListener(new SearchItemToggleListener(
				this));
	}

	// Start and Stop Events For Analytics Google

	@Override
	protected void onStart() {
		EasyTracker.getInstance(this).activityStart(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		EasyTracker.getInstance(this).activityStop(this);
		super.onStop();
	}

}
