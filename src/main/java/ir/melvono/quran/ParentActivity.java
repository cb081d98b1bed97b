/*
 * Base activity whose action bar menu opens the search, settings, content management, help and
 * about screens.
 */
package ir.melvono.quran;

import android.content.Intent;

import com.actionbarsherlock.app.SherlockActivity;

public class ParentActivity extends SherlockActivity {

	/**
	 * Returning true makes the inflated main_menu visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		getSupportMenuInflater().inflate(R.menu.main_menu, menu);

		return true;
	}

	/**
	 * Settings opens with CLEAR_TOP, the main extra and request code 5000, so subclasses get
	 * onActivityResult for it; the other screens start without a result. false is returned even
	 * for handled items, and the base class is not called.
	 */
	@Override
	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		Intent i;
		switch (item.getItemId()) {
		case R.id.menu_search:
			i = new Intent(getBaseContext(), SearchActivity_All_Content.class);
			startActivity(i);
			break;
		case R.id.menu_setting:
			i = new Intent(getBaseContext(), MainSettingActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.putExtra("main", true);
			startActivityForResult(i, 5000);
			break;
		case R.id.menu_managment:
			i = new Intent(getBaseContext(), ContentManagement.class);
			startActivity(i);
			break;
		case R.id.menu_Help:
			i = new Intent(getBaseContext(), HelpActivity.class);
			startActivity(i);
			break;
		case R.id.menu_about:
			i = new Intent(getBaseContext(), About.class);
			startActivity(i);
			break;
		}
		return false;
	}

}
