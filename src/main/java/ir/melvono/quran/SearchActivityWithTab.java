/*
 * Shows the search_tab layout with an up arrow, a custom action bar background and two navigation
 * tabs, "Open" and "Closed", both listened to by this activity. All three tab callbacks are empty,
 * so switching tabs changes only the tab bar itself.
 */
package ir.melvono.quran;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;

public class SearchActivityWithTab extends SherlockActivity implements
		ActionBar.TabListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.search_tab);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		BitmapDrawable bg = (BitmapDrawable) getResources().getDrawable(
				R.drawable.actionbar_background);
		getSupportActionBar().setBackgroundDrawable(bg);

		// Tell the system to use tabs for navigation.
		ActionBar actionBar = getSupportActionBar();

		// Tab navigation mode is set before the tabs are added.
		actionBar.setNavigationMode(
				ActionBar.NAVIGATION_MODE_TABS);

		// Add the tabs
		actionBar.addTab(actionBar.newTab().setText("Open")
				.setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText("Closed")
				.setTabListener(this));
	}

	/**
	 * Empty body: selecting a tab loads no content.
	 */
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction trans) {
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction trans) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction trans) {

	}

}
