// Stand-in for ActionBarSherlock's MenuInflater (obfuscated name com.actionbarsherlock.a.h), wrapping android.view.MenuInflater.
package com.actionbarsherlock.a;

import android.view.MenuInflater;

public class h {
	private final MenuInflater inflater;

	public h(MenuInflater inflater) {
		this.inflater = inflater;
	}

	/** inflate */
	public void a(int menuRes, g menu) {
		inflater.inflate(menuRes, menu.menu);
	}
}
