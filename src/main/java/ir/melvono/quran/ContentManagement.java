/*
 * Shows a three-row content menu after applying the stored language and full-screen preferences.
 * Taps go to ContentMenuItemClickListener, which gets this activity and acts on the tapped
 * position.
 */
package ir.melvono.quran;

import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

/**
 * Content management menu: translations, tafsirs and recitations, in the row order
 * ContentMenuItemClickListener expects.
 */
public class ContentManagement extends SherlockActivity {

	ListView listView;

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		// Home closes the screen, and the item is still passed on to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String lang = preferences.getString("Lang", "fa");
		// ShowFullScreen only adds the flag; when it is false the window keeps whatever state it
		// had.
		if (preferences.getBoolean("ShowFullScreen", false))
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// The locale is applied before setContentView so the layout and the three row strings
		// resolve in the stored language.
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		setContentView(R.layout.activity_content_management);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.actionbar_background);
		getSupportActionBar().setBackgroundDrawable(background);
		getSupportActionBar().setTitle(getResources().getString(R.string.Organize_and_Update));

		listView = (ListView) findViewById(R.id.Search_ListView);
		// Positions follow this array, so 0 is translations, 1 is tafsirs and 2 is recitations;
		// adding or reordering rows shifts the positions the listener receives.
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[] {
				getString(R.string.translations), getString(R.string.Exegeses), getString(R.string.recitations) }));
		listView.setOnItemClickListener(new ContentMenuItemClickListener(this));
	}
}
