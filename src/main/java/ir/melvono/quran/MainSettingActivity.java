/*
 * Builds the general settings screen from stored preferences: full screen, Arabic text,
 * annotations, font size, selected translations, tafsir and language. onCreate applies the stored
 * locale and sets up the action bar and layout. It then sets each control to its stored value and
 * attaches a listener object for changes. Translation and tafsir names are looked up through
 * QuranDao and shown in the current language. Returning from a screen this one opened re-applies
 * the locale and runs onCreate again, so the labels show any new choice.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

import ir.melvono.database.QuranDao;
import ir.melvono.model.Translation;
import ir.melvono.model.SearchResult;

public class MainSettingActivity extends SherlockActivity {

    ToggleButton displayArabicToggle;
    TextView languageText;
    TextView fontSizeText;
    TextView translationText;
    TextView exegesisText;

    RelativeLayout languageLayout;
    RelativeLayout transLayout;
    RelativeLayout exegesisLayout;
    ToggleButton annotationToggle;
    SeekBar fontSizeSeek;
    QuranDao quranDatabase;
    ToggleButton fullScreenToggle;

    /**
     * The up button only closes this screen; every item is still passed to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Language is re-applied before rebuilding, so the screen comes back in a language changed by
     * the opened screen; request and result codes are not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        String language = sharedPreferences.getString("Lang", "fa");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        this.onCreate(null);

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The locale goes first so the action bar title and inflated layout use the stored language.
     * An unknown code still becomes a Locale, but none of the fa, ar or en branches below will
     * fill the translation, tafsir or language texts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load Language
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        String language = sharedPreferences.getString("Lang", "fa");
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        // Load ActionBar
        BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(R.drawable.actionbar_background);
        getSupportActionBar().setBackgroundDrawable(bg);
        getSupportActionBar().setTitle(getResources().getString(R.string.Setting));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_main_setting);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Set Show Full Screen
        fullScreenToggle = (ToggleButton) findViewById(R.id.Toggle_ShowFullScreen);

        // Only turns full screen on; when the setting is off, the window flags are left as they
        // are.
        if (sharedPreferences.getBoolean("ShowFullScreen", false)) {

            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            fullScreenToggle.setChecked(true);
        } else {
            fullScreenToggle.setChecked(false);
        }
        fullScreenToggle
                .setOnCheckedChangeListener(new FullScreenCheckListener(this));
        // Set Enable Arabic Text
        displayArabicToggle = (ToggleButton) findViewById(R.id.Toggle_DisplayArabic);
        // Arabic text defaults to shown, and annotations to hidden, when nothing is stored.
        displayArabicToggle.setChecked(sharedPreferences.getBoolean("ShowQuran", true));
        displayArabicToggle.setOnCheckedChangeListener(new ShowQuranCheckListener(this, sharedPreferences));
        // Set Show Annotation
        annotationToggle = (ToggleButton) findViewById(R.id.Toggle_ShowAnnotation);
        annotationToggle.setChecked(sharedPreferences.getBoolean("ShowAnnotation", false));
        annotationToggle.setOnCheckedChangeListener(new ShowAnnotationCheckListener(this));
        // Set Font Size
        final int fontSizeVal = sharedPreferences.getInt("FontSize", 20);
        fontSizeSeek = (SeekBar) findViewById(R.id.SeekBar_FontSize);
        fontSizeSeek.setProgress(fontSizeVal - 10);
        fontSizeText = (TextView) findViewById(R.id.txt_FontSize);
        fontSizeText.setText(fontSizeVal + getResources().getString(R.string.pixel));
        fontSizeSeek.setOnSeekBarChangeListener(new FontSizeSeekListener(this));
        quranDatabase = new QuranDao(getBaseContext());
        // Set Translation
        transLayout = (RelativeLayout) findViewById(R.id.Rel_Trans);
        translationText = (TextView) findViewById(R.id.txt_Translation);

        // Each stored translator id is matched against every translation, and each match appends
        // its name on a new line, in the iteration order of the stored set. If no set is stored,
        // myset is null and the size call throws. That case, and any non-numeric id, ends in the
        // catch below, keeping the names appended so far.
        try {
            String translationName = "";
            List translations = quranDatabase.getTranslations();

            Set<String> myset = sharedPreferences.getStringSet("Translators", null);

            String[] arrsplit = myset.toArray(new String[myset.size()]);
            for (int j = 0; j < myset.size(); j++) {
                for (int i = 0; i < translations.size(); i++) {
                    if (Integer.valueOf(arrsplit[j]) == ((Translation) translations
                            .get(i)).getTranslationId()) {
                        if (language.equals("fa")) {
                            translationName = ((Translation) translations.get(i))
                                    .getPersian();
                            translationText.setText(translationText.getText().toString() + translationName + "\n");
                        } else if (language.equals("ar")) {
                            translationName = ((Translation) translations.get(i))
                                    .getArabic();
                            translationText.setText(translationText.getText().toString() + translationName + "\n");
                        } else if (language.equals("en")) {
                            translationName = ((Translation) translations.get(i))
                                    .getEnglish();
                            translationText.setText(translationText.getText().toString() + translationName + "\n");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        transLayout.setOnClickListener(new TranslationSettingClickListener(this));
        // Set Tafsir
        exegesisLayout = (RelativeLayout) findViewById(R.id.Rel_Exegesis);
        exegesisText = (TextView) findViewById(R.id.txt_Exegesis);

        // getTafsirs is called outside the try, so an exception from it ends onCreate.
        List tafsirs = quranDatabase.getTafsirs(getBaseContext());
        try {
            // The stored tafsir id, default 1, is compared with getSuraNumber of each entry. The
            // first match supplies the shown name: getMatchHint for fa, getMatchSnippet for ar,
            // getTitle for en.
            String tafsirStr = sharedPreferences.getString("mexegesis", "1");
            for (int i = 0; i < tafsirs.size(); i++) {
                if (Integer.valueOf(tafsirStr) == ((SearchResult) tafsirs.get(i))
                        .getSuraNumber()) {

                    if (language.equals("fa")) {
                        tafsirStr = ((SearchResult) tafsirs.get(i)).getMatchHint();
                        exegesisText.setText(tafsirStr);

                    } else if (language.equals("ar")) {
                        tafsirStr = ((SearchResult) tafsirs.get(i)).getMatchSnippet();
                        exegesisText.setText(tafsirStr);
                    } else if (language.equals("en")) {
                        tafsirStr = ((SearchResult) tafsirs.get(i)).getTitle();
                        exegesisText.setText(tafsirStr);
                    }
                    // The break is needed because tafsirStr now holds the shown name, and a
                    // further pass would parse that name instead of the id.
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        exegesisLayout.setOnClickListener(new TafsirSettingClickListener(this));
        // Set Language
        languageLayout = (RelativeLayout) findViewById(R.id.Rel_Language);
        languageText = (TextView) findViewById(R.id.txt_Language);
        // Shows the language name in the current locale; other codes leave the text as laid out.
        language = sharedPreferences.getString("Lang", "fa");
        if (language.equals("fa")) {
            languageText.setText(getResources().getString(R.string.Persian));
        } else if (language.equals("ar")) {
            languageText.setText(getResources().getString(R.string.Arabic));
        } else if (language.equals("en")) {
            languageText.setText(getResources().getString(R.string.English));
        }
        languageLayout.setOnClickListener(new LanguageSettingClickListener(this));
    }

    /**
     * Screen start and stop are reported to Google Analytics through EasyTracker.
     */
    @Override
    protected void onStart() {
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
        super.onStop();
    }
}
