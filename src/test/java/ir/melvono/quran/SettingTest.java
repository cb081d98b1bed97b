/*
 * Drives the settings screens under Robolectric and checks each change twice: in the stored values
 * read through prefs(), and in what screens built afterwards show. Most tests build
 * MainSettingActivity through settings(), click a row to start a SettingDialog with open(), click
 * a list row, then press save through saveAndReturn, which also hands the dialog's close back to
 * the settings screen. The saved values are read when a screen is set up, so any MainActivity or
 * SurehActivity checked here is built only after the save it depends on.
 */
package ir.melvono.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.preference.ListPreference;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import ir.melvono.database.DatabaseHelper;
import ir.melvono.database.QuranDao;

/** Settings: the options menu, SettingDialog's three kinds, the toggles, the recitation settings, the tab screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest extends ContentHost {

	/**
	 * Builds MainSettingActivity with the boolean extra "main" set to true; setup() runs it
	 * through create, start and resume before it is returned.
	 */
	private MainSettingActivity settings() {
		return Robolectric.buildActivity(MainSettingActivity.class, new Intent().putExtra("main", true)).setup().get();
	}

	/** Opens the dialog behind a settings row. */
	private SettingDialog open(MainSettingActivity settings, int row) {
		// The click must start SettingDialog, which next(...) is then asked to return as that
		// type.
		settings.findViewById(row).performClick();
		return next(settings, SettingDialog.class);
	}

	private void saveAndReturn(SettingDialog dialog, MainSettingActivity settings) {
		dialog.findViewById(R.id.btn_save).performClick();
		// Save must finish the dialog; if it does not, the test stops here, before any result is
		// handed back.
		assertTrue(dialog.isFinishing());
		// Robolectric does not pass results between activities on its own. receiveResult matches
		// the dialog's intent to the request made when it was started, then calls the settings
		// screen's onActivityResult with RESULT_CANCELED and no data.
		shadowOf(settings).receiveResult(dialog.getIntent(), Activity.RESULT_CANCELED, null);
	}

	@Test
	public void optionsMenuOpensEachScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// items and screens are parallel arrays, so entry i of one pairs with entry i of the
		// other: a menu id and the activity that id must start.
		int[] items = {R.id.menu_setting, R.id.menu_managment, R.id.menu_search};
		Class<?>[] screens = {MainSettingActivity.class, ContentManagement.class, SearchActivity_All_Content.class};
		for (int i = 0; i < screens.length; i++) {
			shadowOf(main).clickMenuItem(items[i]);
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// start caused by its own click.
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// About and Help are checked by the text they display, not only by which activity opened.
		shadowOf(main).clickMenuItem(R.id.menu_about);
		About about = next(main, About.class);
		assertEquals(main.getString(R.string.about_text), ((TextView) about.findViewById(R.id.txt_content)).getText().toString());
		shadowOf(main).clickMenuItem(R.id.menu_Help);
		HelpActivity help = next(main, HelpActivity.class);
		assertEquals(main.getString(R.string.help_text), ((TextView) help.findViewById(R.id.txt_content)).getText().toString());
	}

	@Test
	public void languageIsSavedAndShown() {
		MainSettingActivity settings = settings();
		SettingDialog dialog = open(settings, R.id.Rel_Language);
		// Three choices are listed; row 2 must store "en" and show R.string.English.
		assertEquals(3, dialog.listView.getCount());
		clickRow(dialog.listView, 2);
		saveAndReturn(dialog, settings);
		// The "fa" default makes the check fail when the key was never written.
		assertEquals("en", prefs().getString("Lang", "fa"));
		assertEquals(settings.getString(R.string.English), settings.languageText.getText().toString());
	}

	@Test
	public void englishShowsEnglishTexts() {
		MainSettingActivity settings = settings();
		SettingDialog dialog = open(settings, R.id.Rel_Language);
		clickRow(dialog.listView, 2);
		saveAndReturn(dialog, settings);
		// Built after the save, so its setup reads Lang as "en"; the expected title keeps its two
		// spaces.
		MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("Index  Surahs", home.getActionBar().getTitle());
	}

	@Test
	public void translationsAreSavedAndShown() {
		MainSettingActivity settings = settings();
		SettingDialog dialog = open(settings, R.id.Rel_Trans);
		assertEquals(1, dialog.listView.getCount()); // only the downloaded translation
		clickRow(dialog.listView, 0);
		saveAndReturn(dialog, settings);
		// Row 0, the one downloaded translation, is stored under Translators by its id as a
		// string.
		assertEquals(Collections.singleton("1"), prefs().getStringSet("Translators", null));
		// The label text ends in a newline after the single name.
		assertEquals("Saheeh International (English)\n", settings.translationText.getText().toString());

		// With the Quran text hidden, the last translation stays ticked.
		prefs().edit().putBoolean("ShowQuran", false).commit();
		// The flag is committed before the dialog opens. Row 0 starts ticked from the saved
		// Translators set, and clicking it must not untick it.
		dialog = open(settings, R.id.Rel_Trans);
		assertTrue(dialog.translators.get(0).isSelected());
		clickRow(dialog.listView, 0);
		assertTrue(dialog.translators.get(0).isSelected());
	}

	@Test
	public void tafsirIsSavedAndShown() {
		// Writes a tafsirayahaddress row for tafsir 2 through its own DatabaseHelper. It closes
		// that connection before the settings screen opens the database.
		DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
		helper.database.execSQL("INSERT INTO tafsirayahaddress VALUES (1, 5, 5, 2)");
		helper.database.close();
		MainSettingActivity settings = settings();
		SettingDialog dialog = open(settings, R.id.Rel_Exegesis);
		// Row 0 is the tafsir that is already loaded; row 1 is the second tafsir.
		assertTrue(dialog.exegeses.get(0).isLoaded());
		clickRow(dialog.listView, 1);
		saveAndReturn(dialog, settings);
		// mexegesis holds the tafsir id as a string; the "1" default keeps this check from passing
		// when nothing was saved.
		assertEquals("2", prefs().getString("mexegesis", "1"));
		assertEquals("Demo tafsir 2", settings.exegesisText.getText().toString());
	}

	@Test
	public void nothingDownloadedLeadsToContentManagement() {
		QuranDao dao = new QuranDao(RuntimeEnvironment.getApplication());
		// Removes translation 1 and tafsir 1 before the settings screen exists, so both dialogs
		// open with nothing downloaded.
		dao.deleteTranslation(1);
		dao.deleteTafsir(1);
		MainSettingActivity settings = settings();
		for (int row : new int[] {R.id.Rel_Trans, R.id.Rel_Exegesis}) {
			SettingDialog dialog = open(settings, row);
			// With nothing downloaded, either dialog shows an alert with R.string.FirstDL.
			assertEquals(settings.getString(R.string.FirstDL),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			// Confirming the alert must both finish the dialog and start ContentManagement from
			// it; each pass of the loop opens a fresh dialog from the same settings screen.
			confirmDialog();
			assertTrue(dialog.isFinishing());
			next(dialog, ContentManagement.class);
		}
	}

	@Test
	public void togglesAndFontSizeAreSaved() {
		// Translators must hold id 1 before any screen is built, so each reader row below has a
		// translation whose text size can be checked.
		prefs().edit().putStringSet("Translators", Collections.singleton("1")).commit();
		MainSettingActivity settings = settings();
		// Each click flips one stored boolean: ShowFullScreen and ShowAnnotation go from false to
		// true, and ShowQuran goes from true to false.
		settings.findViewById(R.id.Toggle_ShowFullScreen).performClick();
		settings.findViewById(R.id.Toggle_DisplayArabic).performClick();
		settings.findViewById(R.id.Toggle_ShowAnnotation).performClick();
		((SeekBar) settings.findViewById(R.id.SeekBar_FontSize)).setProgress(14);
		// Every default passed below is the opposite of the expected value, so a key that was
		// never written fails its check.
		assertTrue(prefs().getBoolean("ShowFullScreen", false));
		// Full screen is applied to the settings window at once, not only to screens opened later.
		assertTrue((settings.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertFalse(prefs().getBoolean("ShowQuran", true));
		assertTrue(prefs().getBoolean("ShowAnnotation", false));
		// SeekBar progress 14 must be stored as FontSize 24.
		assertEquals(24, prefs().getInt("FontSize", 20));
		assertEquals("24" + settings.getString(R.string.pixel), settings.fontSizeText.getText().toString());

		// The reader: full screen, no Quran text, the annotation of 1:1, translations at size 24 - 3.
		SurehActivity reader = Robolectric.buildActivity(SurehActivity.class,
				new Intent().putExtra("ID", 1).putExtra("Name", "Al-Fatihah")).setup().get();
		assertTrue((reader.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// A null convertView makes the adapter build row 0 fresh, which is ayah 1:1.
		View row = reader.ayehAdapter.getView(0, null, reader.ayehListView);
		assertEquals(View.GONE, row.findViewById(R.id.txt_ayeh).getVisibility());
		assertEquals("Demo note", ((TextView) row.findViewById(R.id.txt_annotation)).getText().toString());
		// getTextSize reports pixels; 21 is the saved 24 minus 3.
		assertEquals(21f, ((TextView) row.findViewById(R.id.txt_translate)).getTextSize(), 0.01f);
	}

	@Test
	public void tabScreenOpensWithTwoTabs() {
		SearchActivityWithTab tabs = Robolectric.buildActivity(SearchActivityWithTab.class).setup().get();
		// The platform ActionBar must be in tab mode and hold exactly two tabs.
		assertEquals(ActionBar.NAVIGATION_MODE_TABS, tabs.getActionBar().getNavigationMode());
		assertEquals(2, tabs.getActionBar().getTabCount());
	}

	@Test
	public void recitationSettingsAreSaved() {
		// As the player bar's img_Repeat opens it (SurehRepeatClickListener).
		QariMainSettingActivity qari = Robolectric.buildActivity(QariMainSettingActivity.class).setup().get();
		// These clicks flip StopATSajdeh from true to false and StopAtHizb from false to true.
		qari.findViewById(R.id.Toggle_StopForSajde).performClick();
		qari.findViewById(R.id.Toggle_EndOfHizb).performClick();
		((SeekBar) qari.findViewById(R.id.SeekBar_RepeatCount)).setProgress(4);
		assertFalse(prefs().getBoolean("StopATSajdeh", true));
		assertTrue(prefs().getBoolean("StopAtHizb", false));
		// SeekBar progress 4 must be stored as RepeatCount 5.
		assertEquals(5, prefs().getInt("RepeatCount", 1));

		SurehActivity reader = Robolectric.buildActivity(SurehActivity.class,
				new Intent().putExtra("ID", 1).putExtra("Name", "Al-Fatihah")).setup().get();
		reader.findViewById(R.id.img_setting).performClick();
		// The reader's img_setting must start QeraatSettingActivity, a preference list read
		// through getListView().
		QeraatSettingActivity qeraat = next(reader, QeraatSettingActivity.class);
		ListView list = qeraat.getListView();
		clickRow(list, 2); // Qeraat: the list dialog
		// Entry 1 of the list dialog must store the string "1" under Qeraat. The ListPreference
		// must report the same value.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		clickRow(list, 4); // StopATSajdeh switch
		assertEquals("1", prefs().getString("Qeraat", "0"));
		assertEquals("1", ((ListPreference) qeraat.findPreference("Qeraat")).getValue());
		// True again: this screen writes the same StopATSajdeh key that the toggle above set to
		// false, so the switch click flips it back.
		assertTrue(prefs().getBoolean("StopATSajdeh", false));
	}
}
