package ir.melvono.quran;

import android.content.Intent;

/**
 * Popup menu handler that opens MainActivity on the joze list (ID 2) or the hezb list (ID 3).
 */
class JozeHezbMenuListener implements org.holoeverywhere.widget.PopupMenu.OnMenuItemClickListener {
	
	final PopupMenuClickListener activity;

	JozeHezbMenuListener(PopupMenuClickListener activity){
		this.activity = activity;
	}
	
	@Override
	public boolean onMenuItemClick(com.actionbarsherlock.view.MenuItem item) {
		
		switch (item.getItemId()) {

		case R.id.Item_Joze:
			Intent blude = new Intent(activity.activity, MainActivity.class);
			blude.putExtra("animation", true);
			blude.putExtra("ID", 2);

			activity.activity.startActivity(blude);
			activity.activity.finish();
			break;

		case R.id.Item_Hezb:
			Intent aboutintent = new Intent(activity.activity, MainActivity.class);
			aboutintent.putExtra("animation", true);
			aboutintent.putExtra("ID", 3);
			activity.activity.startActivity(aboutintent);
			activity.activity.finish();
			
			break;

		default:
			break;
		}
		return false;
	}

}
