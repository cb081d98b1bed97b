/*
 * Shows one settings list, chosen by the serialized DialogType in the intent. onCreate applies the
 * saved language, then branches on the type: it loads the items, marks the stored choice from
 * preferences on each item, and installs the matching adapter and item listener. The listeners
 * then flip those flags in memory, and the save listener persists them. When no translations or
 * tafsirs exist, an alert sends the user toward content download instead.
 */
package ir.melvono.quran;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

import ir.melvono.adapter.SettingOptionAdapter;
import ir.melvono.adapter.SettingToggleAdapter;
import ir.melvono.database.QuranDao;
import ir.melvono.model.SearchResult;
import ir.melvono.model.Translation;
import ir.melvono.util.DialogType;

/**
 * Choice list for one setting, chosen by the Type extra: the shown translations (several), the
 * tafsir or the interface language (one each). The item listeners change the flags and
 * SettingDialogSaveListener stores them.
 */
public class SettingDialog extends Activity {

	DialogType dialogType;
	List<Translation> translators;
	List<SearchResult> exegeses;
	List<SearchResult> languages = new ArrayList<SearchResult>();
	/**
	 * Holds translation ids as strings from the "Translators" string set; they are compared with
	 * String.valueOf of each translation id.
	 */
	Set<String> selectedTranslators;
	SettingToggleAdapter translatorAdapter;
	SettingOptionAdapter listItemAdapter;
	ListView listView;
	QuranDao database;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String lang = preferences.getString("Lang", "fa");
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		setContentView(R.layout.activity_setting_dialog);

		// Extras are used without a null check, so the launching intent must carry "Title" and
		// "Type".
		Bundle extras = getIntent().getExtras();
		setTitle(extras.getString("Title"));
		dialogType = (DialogType) extras.getSerializable("Type");
		database = new QuranDao(getApplicationContext());

		listView = (ListView) findViewById(R.id.Search_ListView);
		findViewById(R.id.btn_save).setOnClickListener(new SettingDialogSaveListener(this));
		findViewById(R.id.Btn_Cancel).setOnClickListener(new SettingDialogCancelListener(this));

		switch (dialogType) {
		case Translators:
			// Only downloaded translations are offered; the ticks come from the saved ids.
			translators = database.getAvailableTranslations();
			// An empty set as the default means nothing is ticked when the key was never saved.
			selectedTranslators = preferences.getStringSet("Translators", new HashSet<String>());
			for (Translation t : translators) {
				// Example: a translation with id 2 is ticked only when the set holds the string
				// "2".
				t.setSelected(selectedTranslators.contains(String.valueOf(t.getTranslationId())));
			}
			translatorAdapter = new SettingToggleAdapter(this, translators);
			listView.setAdapter(translatorAdapter);
			listView.setOnItemClickListener(new ShowQuranItemClickListener(this));
			// The alert appears after the adapter is set, so the empty list sits behind it.
			if (translators.isEmpty())
				showContentDialog(new SettingDialogContentListener(this));
			break;
		case Tafsir:
			exegeses = database.getTafsirs(this);
			// The stored tafsir defaults to "1". A row is marked loaded when its getSuraNumber,
			// which serves here as the tafsir id, equals it as text; the default marks the row
			// numbered 1.
			String exegesis = preferences.getString("mexegesis", "1");
			for (SearchResult r : exegeses) {
				r.setLoaded(String.valueOf(r.getSuraNumber()).equals(exegesis));
			}
			listItemAdapter = new SettingOptionAdapter(this, exegeses);
			listView.setAdapter(listItemAdapter);
			listView.setOnItemClickListener(new ExegesisItemClickListener(this));
			if (exegeses.isEmpty())
				showContentDialog(new SettingDialogOpenContentListener(this));
			break;
		case Language:
			// The message holds the code saved as "Lang".
			languages.add(new SearchResult(1, getString(R.string.Persian), "fa"));
			languages.add(new SearchResult(2, getString(R.string.Arabic), "ar"));
			languages.add(new SearchResult(3, getString(R.string.English), "en"));
			// One row is marked when lang is fa, ar or en; any other saved code leaves none
			// marked.
			for (SearchResult r : languages) {
				r.setLoaded(r.getMessage().equals(lang));
			}
			listItemAdapter = new SettingOptionAdapter(this, languages);
			listView.setAdapter(listItemAdapter);
			listView.setOnItemClickListener(new LanguageItemClickListener(this));
			break;
		}
	}

	/**
	 * Nothing of this kind is downloaded yet: the button opens content management.
	 */
	private void showContentDialog(DialogInterface.OnClickListener listener) {
		// The caller supplies the button listener: SettingDialogContentListener for translations
		// and SettingDialogOpenContentListener for tafsirs.
		AlertDialog alert = new AlertDialog.Builder(this).create();
		alert.setTitle(getResources().getString(R.string.Error));
		alert.setMessage(getResources().getString(R.string.FirstDL));
		alert.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.Accept), listener);
		alert.show();
	}
}
