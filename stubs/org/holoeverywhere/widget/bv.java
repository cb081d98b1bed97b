// Stand-in for HoloEverywhere's PopupMenu.OnMenuItemClickListener (obfuscated name org.holoeverywhere.widget.bv).
package org.holoeverywhere.widget;

import com.actionbarsherlock.a.k;

public interface bv {
	/** onMenuItemClick */
	boolean a(k item);
}
