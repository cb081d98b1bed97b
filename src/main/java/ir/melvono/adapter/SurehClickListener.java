package ir.melvono.adapter;

import android.content.Intent;
import android.view.View;

import ir.melvono.model.Bookmark;
import ir.melvono.quran.SurehActivity;

/**
 * Opens SurehActivity for the row whose position is stored in the clicked
 * view's tag.
 */
class SurehClickListener implements View.OnClickListener {

    /** The parent adapter. */
    final SurehAdapter adapter;

    /**
     * Instantiates a new sureh click listener.
     * 
     * @param adapter
     *            the adapter
     */
    SurehClickListener(SurehAdapter adapter) {
	this.adapter = adapter;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
	Intent i = new Intent(adapter.context, SurehActivity.class);

	// The tag holds the 0-based row position, and "ID" is sent 1-based, so tag 0 sends 1. The tag
	// must be set, or toString() throws NullPointerException.
	i.putExtra("ID", Integer.valueOf(v.getTag().toString()) + 1);
	i.putExtra("Name", ((Bookmark) (adapter.items.get(Integer.valueOf(v.getTag().toString())))).getNote());
	// The same "SJ" value of true is sent on every click.
	i.putExtra("SJ", true);
	adapter.context.startActivity(i);

    }
}
