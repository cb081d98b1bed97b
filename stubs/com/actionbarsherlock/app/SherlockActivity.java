// Stand-in for ActionBarSherlock's SherlockActivity (obfuscated member names as the app calls them),
// handing on to the platform Activity, its action bar, menus and action modes.
package com.actionbarsherlock.app;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.actionbarsherlock.a.a_2;
import com.actionbarsherlock.a.b;
import com.actionbarsherlock.a.g;
import com.actionbarsherlock.a.h;
import com.actionbarsherlock.a.k;

public class SherlockActivity extends Activity {
	private ActionBar actionBar;

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		return a(new g(menu));
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		return a(new k(item));
	}

	/** onCreateOptionsMenu */
	public boolean a(g menu) {
		return true;
	}

	/** onOptionsItemSelected */
	public boolean a(k item) {
		return false;
	}

	/** getSupportActionBar */
	public ActionBar b() {
		if (actionBar == null) {
			actionBar = new ActionBar(getActionBar());
		}
		return actionBar;
	}

	/** getSupportMenuInflater */
	public h c() {
		return new h(getMenuInflater());
	}

	/** supportInvalidateOptionsMenu */
	public void d() {
		invalidateOptionsMenu();
	}

	/** startActionMode */
	public a_2 a(final b callback) {
		ActionMode mode = startActionMode(new ActionMode.Callback() {
			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				return callback.a(new a_2(mode), new g(menu));
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				return callback.b(new a_2(mode), new g(menu));
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				return callback.a(new a_2(mode), new k(item));
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				callback.a(new a_2(mode));
			}
		});
		return mode == null ? null : new a_2(mode);
	}
}
