/*
 * Removes the host tag from every selected ayah, reloads the ayahs for that tag into a new
 * adapter, and then ends the action mode.
 */
package ir.melvono.quran;

import android.content.DialogInterface;
import ir.melvono.adapter.SearchAdapter;

class TagDeleteConfirmListener implements DialogInterface.OnClickListener {
    final TagActionModeCallback host;

    TagDeleteConfirmListener(TagActionModeCallback host) {
        this.host = host;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Selection is read before the list is cleared. Each removal passes the item's end index,
        // its record id and the tag id.
        for (int i = 0; i < host.host.items.size(); i++) {
            if (host.host.items.get(i).selected) {
                host.host.tagDatabase.removeTagFromAyah(
                        host.host.items.get(i).getEndIndex(),
                        host.host.items.get(i).getRecordId(), host.host.tagId
                );
            }
        }
        host.host.adapter.showHighlight = false;
        host.host.items.clear();
        host.host.items = host.host.tagDatabase.getAyahsByTag(host.host.tagId);
        host.host.adapter = new SearchAdapter(host.host, host.host.items, 1);
        host.host.listView.setAdapter(host.host.adapter);

        // Finishing the action mode runs onDestroyActionMode, which resets the flags and highlight
        // on the new list.
        host.host.actionMode.finish();

    }
}
