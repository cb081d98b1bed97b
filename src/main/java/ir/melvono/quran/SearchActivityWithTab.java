package ir.melvono.quran;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

/**
 * Tab screen with two tabs. All three tab callbacks have empty bodies, so switching tabs changes
 * nothing.
 */
public class SearchActivityWithTab extends SherlockActivity implements
		ActionBar.TabListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.search_tab);
		b().a(true);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.actionbar_background);
		b().a(bg);

		// Tell the system to use tabs for navigation.
		ActionBar actionBar = b();

		// Tabs are enabled before any are added. The tab labels are fixed strings and are not read
		// from resources.
		actionBar.a(
				ActionBar.NAVIGATION_MODE_TABS);

		// Add the tabs
		actionBar.a(actionBar.a().a("Open")
				.setTabListener(this));
		actionBar.a(actionBar.a().a("Closed")
				.setTabListener(this));
	}

	@Override
	public void a(ActionBar.Tab tab, FragmentTransaction trans) {
	}

	@Override
	public void b(ActionBar.Tab tab, FragmentTransaction trans) {
	}

	@Override
	public void c(ActionBar.Tab tab, FragmentTransaction trans) {

	}

}
