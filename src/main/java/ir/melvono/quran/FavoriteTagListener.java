/*
 * Switches from the favorites screen to TagActivity_main with the "animation" extra false, which
 * that screen uses to skip its transition, and finishes the favorites screen.
 */
package ir.melvono.quran;

import android.content.Intent;
import android.view.View;

class FavoriteTagListener implements View.OnClickListener {

	final FavoriteActivity activity;
	
	FavoriteTagListener(FavoriteActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, TagActivity_main.class);
		intent.putExtra("animation", false);

		activity.startActivity(intent);
		activity.finish();
	}
}
