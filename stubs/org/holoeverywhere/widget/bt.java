// Stand-in for HoloEverywhere's PopupMenu (obfuscated name org.holoeverywhere.widget.bt), wrapping
// android.widget.PopupMenu.
package org.holoeverywhere.widget;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.actionbarsherlock.a.g;
import com.actionbarsherlock.a.k;

public class bt {
	private final PopupMenu popup;
	private final g menu;

	public bt(Context context, View anchor) {
		popup = new PopupMenu(context, anchor);
		menu = new g(popup.getMenu());
	}

	/** getMenu */
	public g a() {
		return menu;
	}

	/** show */
	public void b() {
		popup.show();
	}

	/** setOnMenuItemClickListener */
	public void a(final bv listener) {
		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				return listener.a(new k(item));
			}
		});
	}
}
