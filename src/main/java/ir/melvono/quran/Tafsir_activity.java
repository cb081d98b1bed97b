/*
 * Shows one commentary entry in a WebView. onCreate applies the saved language, reads the surah,
 * verse, volume and page extras, and loads the entry from QuranDao. The lookup goes by volume and
 * page, or, when no volume was passed, by the verse extra and the commentary type stored under
 * "mexegesis". With at least one match, the text is wrapped in a right-to-left HTML page sized by
 * the "FontSize" preference and the back and next buttons get their listeners; otherwise the
 * no-data layout replaces the screen. onStart and onStop report the screen to EasyTracker.
 */
package ir.melvono.quran;

import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

import ir.melvono.database.QuranDao;
import ir.melvono.model.SearchResult;
import ir.melvono.util.ArabicNumbers;

public class Tafsir_activity extends
		com.actionbarsherlock.app.SherlockActivity {

	  QuranDao database;
	  private String exegesisType;
	  WebView tafsirWebView;
	  SearchResult tafsir;
	  private int surehId;
	  private int suyaId;
	  private int tafsirPage;
	  TextView tafsirNameView;
	  /**
	   * Zero means no volume was passed, and onCreate then looks the entry up by the verse extra
	   * instead.
	   */
	  private int tafsirVolume = 0;
	  private Button backButton;
	  private Button nextButton;
	  String htmlPrefix;

		@Override
		public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item)
		{

			switch (item.getItemId()) {

			case android.R.id.home:
				finish();
				break;

			default:
				break;
			}
			// After home finishes the activity, the item is still passed to the base class.
			return super.onOptionsItemSelected(item);

		}
		
	@Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The locale is applied before setContentView so the layout and the string lookups below
	    // resolve in the chosen language; "fa" is used when no "Lang" is stored.
	    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
	    String lang = preferences.getString("Lang", "fa");
	    Locale locale = new Locale(lang);
	    Locale.setDefault(locale);
	    Configuration config = new Configuration();
	    config.locale = locale;
	    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
	    
		BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.actionbar_background );   
		getSupportActionBar().setBackgroundDrawable(background);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	    
	    setContentView(R.layout.activity_tafsir);
	    Bundle b = getIntent().getExtras();
	    // When the extras are missing, all four ids stay 0, and a volume of 0 sends the lookup to
	    // the second branch below.
	    if (b != null) {
	      surehId = b.getInt("Sureh_ID");
	      suyaId = b.getInt("Ayeh_ID");
	      tafsirVolume = b.getInt("TafsirVolum");
	      tafsirPage = b.getInt("TafsirPage");
	    }
	    SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
	    exegesisType = mPrefs.getString("mexegesis", "1");
	    database = new QuranDao(this);
	    // A positive volume takes priority: for example, TafsirVolum 3 with TafsirPage 120 loads
	    // by volume and page and ignores the verse extra.
	    if (tafsirVolume > 0) {
	      tafsir = database.getTafsirByVolumeAndPage(this, tafsirVolume, tafsirPage);
	    }
	    else {
	      tafsir = database.getTafsirByTafsirAndSurah(this, suyaId, exegesisType);
	    }
	    tafsirNameView = (TextView)findViewById(R.id.txtTafsirName);
	    tafsirNameView.setText(" ج " + ArabicNumbers.convert(tafsir.getStartPage()) + " ص " + ArabicNumbers.convert(tafsir.getEndPage()));
	    // A failure in the type-name lookup only logs its stack trace, and the action bar keeps
	    // its previous title.
	    try {
	      getSupportActionBar().setTitle(this.database.getTafsirTypeName(exegesisType, getBaseContext()));
	    }
	    catch (Exception e) {
	      e.printStackTrace();
	    }
	    // With no match the content view is replaced, so the web view and both buttons are never
	    // bound in that case.
	    if (tafsir.getMatchCount() >= 1) {
	      tafsirWebView = ((WebView)findViewById(R.id.Tafsir_webView));
	      tafsirWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	      int fontSize = mPrefs.getInt("FontSize", 20);
	      htmlPrefix = "<html xmlns=\"http://www.w3.org/1999/xhtml\">";
	      htmlPrefix += "<head>";
	      htmlPrefix += "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />";
	      htmlPrefix += "</head>";
	      htmlPrefix += "<body>";
	      htmlPrefix += "<div style=\"font-size:" + fontSize + "\" dir=\"rtl\" align=\"right\" >";
	      // The text from getNotFoundText is inserted between the prefix and the closing tags, so
	      // the WebView treats it as HTML markup rather than plain text.
	      tafsirWebView.loadDataWithBaseURL("", htmlPrefix + tafsir.getNotFoundText() + "</div>" + "</body>", "text/html", "UTF-8", "");

	      backButton = ((Button)findViewById(R.id.BtnBack));
	      nextButton = ((Button)findViewById(R.id.BtnNext));
	      // Both listeners receive this activity and are attached only in the match branch, after
	      // htmlPrefix and tafsirWebView are set.
	      backButton.setOnClickListener(new TafsirPrevClickListener(this));
	      nextButton.setOnClickListener(new TafsirNextClickListener(this));
	    }
	    else {
	      setContentView(R.layout.nodata);
	    }
	  }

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
