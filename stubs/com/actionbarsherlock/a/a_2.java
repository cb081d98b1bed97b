// Stand-in for ActionBarSherlock's ActionMode (obfuscated name com.actionbarsherlock.a.a), wrapping android.view.ActionMode.
package com.actionbarsherlock.a;

import android.view.ActionMode;

public class a_2 {
	private final ActionMode mode;

	public a_2(ActionMode mode) {
		this.mode = mode;
	}

	/** finish */
	public void b() {
		mode.finish();
	}
}
