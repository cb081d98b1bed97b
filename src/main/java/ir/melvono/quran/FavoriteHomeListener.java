/*
 * Leaves the favorites screen for MainActivity, passing the "animation" extra true and "ID" 1, and
 * finishes FavoriteActivity so it is not left on the back stack.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class FavoriteHomeListener implements View.OnClickListener {

	final FavoriteActivity activity;
	
	FavoriteHomeListener(FavoriteActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity, MainActivity.class);
		intent.putExtra("animation", true);
		intent.putExtra("ID", 1);

		activity.startActivity(intent);
		activity.finish();
	}
}
