/*
 * Shows a screen of one title and one block of text. onCreate reads the Lang and ShowFullScreen
 * preferences, applies the language to the resources, inflates the layout and styles the action
 * bar. It then shows the strings named by titleId and textId.
 */
package ir.melvono.quran;

import android.content.res.Configuration;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Locale;

import org.holoeverywhere.preference.PreferenceManager;
import org.holoeverywhere.preference.SharedPreferences;

/**
 * A titled text screen; HelpActivity shows the help text in the same layout.
 */
public class About extends SherlockActivity {

	/**
	 * These ids are read only in onCreate, so a subclass constructor can replace them first.
	 */
	int titleId = R.string.about;
	int textId = R.string.about_text;

	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		// Home closes the screen, and the item is still handed to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		String lang = preferences.getString("Lang", "fa");
		if (preferences.getBoolean("ShowFullScreen", false))
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		Locale locale = new Locale(lang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		// This must run before setContentView so the layout and the two strings resolve in the
		// stored language.
		getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		setContentView(R.layout.activity_about);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable background = (BitmapDrawable) getResources().getDrawable(R.drawable.actionbar_background);
		getSupportActionBar().setBackgroundDrawable(background);
		getSupportActionBar().setTitle(getResources().getString(titleId));

		((TextView) findViewById(R.id.txt_content)).setText(textId);
	}
}
