/*
 * Popup menu handler that reopens the main screen from the activity held by TagMenuClickListener,
 * choosing its mode by the picked item's title.
 */
package ir.melvono.quran;

import android.content.Intent;
import com.actionbarsherlock.view.MenuItem;
import org.holoeverywhere.widget.PopupMenu.OnMenuItemClickListener;

class MenuItemNavListener implements OnMenuItemClickListener {
	final TagMenuClickListener host;

	MenuItemNavListener(TagMenuClickListener host) {
		this.host = host;

	}

	@Override
	public boolean onMenuItemClick(MenuItem mItem) {
		// Matching is by title against the localized Item_Joze string, which gives ID 2. Every
		// other title gives ID 3. No animation extra is sent.
		if (mItem.getTitle().equals(host.activity.getResources()
				.getString(R.string.Item_Joze))) {

			Intent i = new Intent(host.activity, MainActivity.class);
			i.putExtra("ID", 2);
			host.activity.startActivity(i);
			host.activity.finish();
		} else {

			Intent i = new Intent(host.activity, MainActivity.class);
			i.putExtra("ID", 3);
			host.activity.startActivity(i);
			host.activity.finish();

		}
		return false;
	}

}
