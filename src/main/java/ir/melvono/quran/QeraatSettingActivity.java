/*
 * Builds the recitation settings screen in code and shows it when the activity is created.
 * buildPreferenceScreen makes a root screen with a header item, then one category holding four
 * settings: a list choice under "Qeraat", a number picker under "RepeatCount", and two switches
 * under "StopATSajdeh" and "StopAtHizb". Each keyed setting is saved under its key in the default
 * shared preferences, so other screens can read these keys. onCreate only installs the tree that
 * buildPreferenceScreen returns.
 */
package ir.melvono.quran;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import android.preference.ListPreference;
import org.holoeverywhere.preference.NumberPickerPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;

public class QeraatSettingActivity extends PreferenceActivity {
	private List          entries  = new ArrayList();
	private List          values   = new ArrayList();
	
	/**
	 * Each call builds a new tree from scratch, so onCreate gets a fresh screen every time the
	 * activity is created.
	 */
	public PreferenceScreen buildPreferenceScreen() {
	PreferenceScreen rootScreen = getPreferenceManager().createPreferenceScreen(this);
	// Title
	Preference category = new Preference(this);
	category.setTitle(getResources().getString(R.string.app_name));
	category.setIcon(getResources().getDrawable(R.drawable.icon_quran));
	category.setSummary(getResources().getString(R.string.Setting));
	rootScreen.addPreference(category);
	PreferenceCategory subCategory = new PreferenceCategory(this);
		
	subCategory.setTitle(getResources().getString(R.string.quran));
	rootScreen.addPreference(subCategory);	
		
	// Qeraat Preference
	final	CharSequence[]  titles =  {

		getResources().getString(R.string.Stop_at_the_end_of_the_Surah),
				getResources().getString(R.string.Recitation_of_Surah_by_Surah),
				getResources().getString(R.string.Repeat_recitation_of_Surah)};
		
		
		// Values match titles by index, so picking the second title stores "1"; the default "0"
		// selects the first title.
		final CharSequence[] values   = { "0", "1", "2" };
		ListPreference  Qeraat 	=new ListPreference(this);
		Qeraat.setKey("Qeraat");
		Qeraat.setDefaultValue("0");
		Qeraat.setEntries(titles);
		Qeraat.setEntryValues(values);
		Qeraat.setDialogTitle(getResources().getString(R.string.Surahs_Settings));
		Qeraat.setTitle(getResources().getString(R.string.Surahs_Settings));
		subCategory.addPreference(Qeraat);
		// Repeat Ayah
		NumberPickerPreference repeat_count=new NumberPickerPreference(this);
		// The user can pick from 1 to 20 repeats, and the stored value starts at 1 until the user
		// changes it.
		repeat_count.setMaxValue(20);
		repeat_count.setMinValue(1);
		repeat_count.setDefaultValue(1);
		repeat_count.setTitle(getResources().getString(R.string.Repeat_the_Ayah));
		repeat_count.setSummary(getResources().getString(R.string.app_name));
		repeat_count.setDialogTitle(getResources().getString(R.string.Repeat_the_Ayah));
		// The picker dialog uses a layout from the app's resources rather than the library's own
		// layout.
		repeat_count.setDialogLayoutResource(R.layout.preference_dialog_numberpicker);
		repeat_count.setKey("RepeatCount");
		subCategory.addPreference(repeat_count);
		// Stop at prostration
		SwitchPreference stopatsajdeh = new SwitchPreference(this);
		stopatsajdeh.setTitle(getResources().getString(R.string.Stop_at_the_beginning_of_Ayahs_requiring_prostration));
		stopatsajdeh.setSummaryOn(getResources().getString(R.string.enabled));
		stopatsajdeh.setSummaryOff(getResources().getString(R.string.disabled));
		stopatsajdeh.setKey("StopATSajdeh");
		// Both the checked state and the stored default start as true, as the reader and the
		// recitation settings screen read it. "StopAtHizb" below is given no default value.
		stopatsajdeh.setChecked(true);
		stopatsajdeh.setDefaultValue(true);
		subCategory.addPreference(stopatsajdeh);
		// Stop at end of Hizb
		SwitchPreference stopathizb = new SwitchPreference(this);
		stopathizb.setTitle(getResources().getString(R.string.Stop_and_the_end_of_Hizb));
		stopathizb.setSummaryOn(getResources().getString(R.string.enabled));
		stopathizb.setSummaryOff(getResources().getString(R.string.disabled));
		stopathizb.setKey("StopAtHizb");
		// Unlike the switch above, this one has no default and no initial checked state, so
		// nothing is stored until the user toggles it.
		subCategory.addPreference(stopathizb);
		return rootScreen;
		}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setPreferenceScreen(buildPreferenceScreen());
	}
	
}
