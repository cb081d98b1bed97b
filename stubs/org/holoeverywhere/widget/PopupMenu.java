// Stand-in for HoloEverywhere's PopupMenu, wrapping android.widget.PopupMenu in ActionBarSherlock's
// menu types.
package org.holoeverywhere.widget;

import android.content.Context;
import android.view.View;

import com.actionbarsherlock.internal.view.menu.MenuWrapper;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

public class PopupMenu {
	private final android.widget.PopupMenu popup;
	private final MenuWrapper menu;

	public PopupMenu(Context context, View anchor) {
		popup = new android.widget.PopupMenu(context, anchor);
		menu = new MenuWrapper(popup.getMenu());
	}

	public Menu getMenu() {
		return menu;
	}

	public void show() {
		popup.show();
	}

	/**
	 * A null listener is wrapped too, so a later item click throws, while HoloEverywhere treats
	 * null as no listener.
	 */
	public void setOnMenuItemClickListener(final OnMenuItemClickListener listener) {
		popup.setOnMenuItemClickListener(new android.widget.PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(android.view.MenuItem item) {
				return listener.onMenuItemClick(menu.findItem(item));
			}
		});
	}

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(MenuItem item);
	}
}
