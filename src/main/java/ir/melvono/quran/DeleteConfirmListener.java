/*
 * Positive-button listener of the delete dialog that FavoriteActionCallback builds. It removes
 * every selected favorite from the database, reloads the list from a new query and closes the
 * action mode.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

import ir.melvono.adapter.SearchAdapter;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final FavoriteActionCallback owner;

    DeleteConfirmListener(FavoriteActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rows are removed from the database by end index and record id only, and the in-memory
        // list is not edited inside the loop, so the indices stay stable while it runs.
        for (int i = 0; i < owner.activity.favorites.size(); i++) {
            if (owner.activity.favorites.get(i).selected) {
                owner.activity.database.removeFavorite(owner.activity.favorites.get(i).getEndIndex(),
                        owner.activity.favorites.get(i).getRecordId());
            }
        }
        owner.activity.adapter.showHighlight = false;
        // The list is replaced by a fresh query and a new SearchAdapter of type 1 instead of being
        // patched, so the view shows what the database now holds.
        owner.activity.favorites.clear();
        owner.activity.favorites = owner.activity.database.getFavoriteAyahs();
        owner.activity.adapter = new SearchAdapter(owner.activity,
                owner.activity.favorites, 1);
        owner.activity.listView.setAdapter(owner.activity.adapter);
        // Finishing the action mode triggers onDestroyActionMode, which clears the selected flags
        // on the reloaded list.
        owner.activity.actionMode.finish();
    }
}
