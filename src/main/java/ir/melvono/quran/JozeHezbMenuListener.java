/*
 * Handles items of the popup menu raised through a PopupMenuClickListener. The Joze item opens
 * MainActivity with "ID" 2 and the Hezb item opens it with "ID" 3, both with "animation" true.
 * Each of these finishes the listener's activity; any other item is ignored.
 */
package ir.melvono.quran;

import android.content.Intent;

class JozeHezbMenuListener implements org.holoeverywhere.widget.PopupMenu.OnMenuItemClickListener {
	
	final PopupMenuClickListener listener;

	JozeHezbMenuListener(PopupMenuClickListener listener){
		this.listener = listener;
	}
	
	@Override
	public boolean onMenuItemClick(com.actionbarsherlock.view.MenuItem item) {
		
		switch (item.getItemId()) {

		case R.id.Item_Joze:
			Intent intent = new Intent(listener.activity, MainActivity.class);
			intent.putExtra("animation", true);
			intent.putExtra("ID", 2);

			listener.activity.startActivity(intent);
			listener.activity.finish();
			break;

		case R.id.Item_Hezb:
			Intent hizbIntent = new Intent(listener.activity, MainActivity.class);
			hizbIntent.putExtra("animation", true);
			hizbIntent.putExtra("ID", 3);
			listener.activity.startActivity(hizbIntent);
			listener.activity.finish();
			
			break;

		default:
			break;
		}
		return false;
	}

}
