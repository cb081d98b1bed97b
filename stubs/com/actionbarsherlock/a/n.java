// Stand-in for ActionBarSherlock's SubMenu (obfuscated name com.actionbarsherlock.a.n), wrapping android.view.SubMenu.
package com.actionbarsherlock.a;

import android.view.SubMenu;

public class n extends g {
	public n(SubMenu subMenu) {
		super(subMenu);
	}

	/** getItem */
	public k z() {
		return new k(((SubMenu) menu).getItem());
	}
}
