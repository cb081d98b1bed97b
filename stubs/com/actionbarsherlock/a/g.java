// Stand-in for ActionBarSherlock's Menu (obfuscated name com.actionbarsherlock.a.g), wrapping android.view.Menu.
package com.actionbarsherlock.a;

import android.view.Menu;

public class g {
	final Menu menu;

	public g(Menu menu) {
		this.menu = menu;
	}

	/** add */
	public k a(int groupId, int itemId, int order, CharSequence title) {
		return new k(menu.add(groupId, itemId, order, title));
	}

	/** add */
	public k b(CharSequence title) {
		return new k(menu.add(title));
	}

	/** addSubMenu */
	public n b(int groupId, int itemId, int order, CharSequence title) {
		return new n(menu.addSubMenu(groupId, itemId, order, title));
	}

	/** addSubMenu */
	public n c(CharSequence title) {
		return new n(menu.addSubMenu(title));
	}

	/** clear */
	public void d() {
		menu.clear();
	}

	/** size */
	public int f() {
		return menu.size();
	}
}
