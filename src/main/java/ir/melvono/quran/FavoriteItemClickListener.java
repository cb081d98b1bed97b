/*
 * Reacts to taps on the favorites list in two modes, chosen by the adapter's showHighlight flag.
 * While highlighting is on, a tap flips the tapped favorite's selected flag. Otherwise a tap opens
 * or closes the detail and action panels, records the tapped row in selectedPosition, and sets the
 * favorite icon from isBookmarked. Each branch calls notifyDataSetChanged so the rows redraw with
 * the new state.
 */
package ir.melvono.quran;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;


class FavoriteItemClickListener implements AdapterView.OnItemClickListener {
	
	final FavoriteActivity activity;
	private final ImageView favoriteIcon;

	FavoriteItemClickListener(FavoriteActivity activity, ImageView favoriteIcon){
		this.activity = activity;
		this.favoriteIcon = favoriteIcon;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {

		if (activity.adapter.showHighlight) {

			if(activity.favorites.get(position).selected)
				activity.favorites.get(position).selected=false;
			else
				activity.favorites.get(position).selected=true;
			activity.adapter.notifyDataSetChanged();
		}
		else{
			
			// Any tap while the panel is visible closes it and resets selectedPosition to -1, even
			// a tap on a different row, so that row needs a second tap to open.
			if(activity.detailLayout.getVisibility() == View.VISIBLE)
			{
				activity.detailLayout.setVisibility( View.GONE );
				activity.actionLayout.setVisibility( View.GONE );
				activity.adapter.selectedPosition=-1;
				activity.adapter.notifyDataSetChanged();
			
			}
			
			else{
				activity.adapter.selectedPosition=position;
				activity.adapter.notifyDataSetChanged();

				activity.detailLayout.setVisibility( View.VISIBLE );
				activity.actionLayout.setVisibility( View.VISIBLE );
				// This reads the favorite at the position just stored, so the icon reflects the
				// tapped entry.
				if ( activity.favorites.get( activity.adapter.selectedPosition ).isBookmarked())
					favoriteIcon.setImageDrawable( activity.getResources().getDrawable( R.drawable.favorits_icon ) );
				else
					favoriteIcon.setImageDrawable( activity.getResources().getDrawable( R.drawable.favorits_selector ) );
			}
		}

	}
}
