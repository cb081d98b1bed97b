package ir.melvono.adapter;

import android.content.Intent;
import android.view.View;

import ir.melvono.model.Bookmark;
import ir.melvono.quran.FavoriteActivity;

/**
 * Opens FavoriteActivity for the row whose position is stored in the clicked
 * view's tag.
 */
class FavoriteClickListener implements View.OnClickListener {

    /** The parent adapter. */
    final SurehAdapter adapter;

    /**
     * Instantiates a new favorite click listener.
     * 
     * @param adapter
     *            the adapter
     */
    FavoriteClickListener(SurehAdapter adapter) {
	this.adapter = adapter;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
	Intent i = new Intent(adapter.context, FavoriteActivity.class);
	// Despite the key name, "ID" carries the row's getNote() text, not a number. The tag is the
	// position set in SurehAdapter.getView.
	i.putExtra("ID", ((Bookmark) adapter.items.get(Integer.valueOf(v.getTag().toString()))).getNote());
	adapter.context.startActivity(i);

    }
}
