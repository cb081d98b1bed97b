/*
 * Applies the saved language to the app's resources when constructed, and inflates popup or search
 * menus after clearing any items already in them.
 */
package ir.melvono.quran;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.util.Locale;

public class LocaleMenuHelper {

	/**
	 * The language code from the "Lang" preference ("fa" by default) becomes both the JVM default
	 * locale and the resources' configuration locale, so strings resolved afterwards use it.
	 */
	public LocaleMenuHelper(Context context) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		String languageToLoad = settings.getString("Lang", "fa");

		Locale locale = new Locale(languageToLoad);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		context.getResources().updateConfiguration(
				config,
				context.getResources().getDisplayMetrics()
		);

	}

	public static void inflateSearchMenu(Menu menu, MenuInflater inflater) {
		// Clearing first keeps repeated inflation from adding duplicate items.
		menu.clear();
		inflater.inflate(R.menu.search_menu, menu);
		for (int i = 0; i < menu.size(); i++) {
		}
	}

	public void inflateMenu(Menu menu, MenuInflater inflater) {
		menu.clear();
		inflater.inflate(R.menu.menu, menu);
		for (int i = 0; i < menu.size(); i++) {
		}

	}

}
