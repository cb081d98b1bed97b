// Stand-in for ActionBarSherlock's MenuItem (obfuscated name com.actionbarsherlock.a.k), wrapping android.view.MenuItem.
package com.actionbarsherlock.a;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;

public class k {
	final MenuItem item;

	public k(MenuItem item) {
		this.item = item;
	}

	/** getItemId */
	public int e() {
		return item.getItemId();
	}

	/** getTitle */
	public CharSequence j() {
		return item.getTitle();
	}

	/** setIcon */
	public k a(int iconRes) {
		item.setIcon(iconRes);
		return this;
	}

	/** setIcon */
	public k a(Drawable icon) {
		item.setIcon(icon);
		return this;
	}

	/** setShowAsAction */
	public void c(int actionEnum) {
		item.setShowAsAction(actionEnum);
	}
}
