// Stand-in for ActionBarSherlock's ActionBar (obfuscated member names as the app calls them),
// wrapping the platform android.app.ActionBar.
package com.actionbarsherlock.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
	public static final int NAVIGATION_MODE_TABS = android.app.ActionBar.NAVIGATION_MODE_TABS;

	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	/** setDisplayHomeAsUpEnabled */
	public void a(boolean showHomeAsUp) {
		bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
	}

	/** setHomeButtonEnabled */
	public void b(boolean enabled) {
		bar.setHomeButtonEnabled(enabled);
	}

	/** setBackgroundDrawable */
	public void a(Drawable d) {
		bar.setBackgroundDrawable(d);
	}

	/** setTitle */
	public void a(CharSequence title) {
		bar.setTitle(title);
	}

	/** setNavigationMode */
	public void a(int mode) {
		bar.setNavigationMode(mode);
	}

	/** newTab */
	public Tab a() {
		return new Tab(bar.newTab());
	}

	/** addTab */
	public void a(Tab tab) {
		bar.addTab(tab.tab);
	}

	public static class Tab {
		final android.app.ActionBar.Tab tab;

		Tab(android.app.ActionBar.Tab tab) {
			this.tab = tab;
		}

		/** setText */
		public Tab a(CharSequence text) {
			tab.setText(text);
			return this;
		}

		public Tab setTabListener(final TabListener listener) {
			tab.setTabListener(new android.app.ActionBar.TabListener() {
				@Override
				public void onTabSelected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
					listener.a(Tab.this, null);
				}

				@Override
				public void onTabUnselected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
					listener.b(Tab.this, null);
				}

				@Override
				public void onTabReselected(android.app.ActionBar.Tab t, android.app.FragmentTransaction ft) {
					listener.c(Tab.this, null);
				}
			});
			return this;
		}
	}

	/** a: selected, b: unselected, c: reselected */
	public interface TabListener {
		void a(Tab tab, android.support.v4.app.FragmentTransaction ft);

		void b(Tab tab, android.support.v4.app.FragmentTransaction ft);

		void c(Tab tab, android.support.v4.app.FragmentTransaction ft);
	}
}
