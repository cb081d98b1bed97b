/*
 * Deletes the tafsir at the remembered list position, then reloads the tafsir list from a fresh
 * QuranDao and gives the host list a new adapter so it shows the reloaded data.
 */
package ir.melvono.quran;

import android.content.DialogInterface;
import ir.melvono.adapter.ReciterListAdapter;
import ir.melvono.database.QuranDao;

class TafsirDeleteConfirmListener implements DialogInterface.OnClickListener {
    final TafsirItemClickListener host;
    private final int position;

    TafsirDeleteConfirmListener(TafsirItemClickListener host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QuranDao database = new QuranDao(host.host.getBaseContext());
        // Deletion is keyed by the item's getSuraNumber value, the same value used as the tafsir's
        // download id.
        database.deleteTafsir(host.host.tafsirs.get(position)
                .getSuraNumber());
        host.host.tafsirs = database
                .getTafsirTypesWithContent(host.host);
        // The same adapter type as TransTafsirReceiver uses for tafsirs, so both refresh paths
        // render the list alike.
        host.host.tafsirAdapter = new ReciterListAdapter(
                host.host.getBaseContext(), host.host.tafsirs
        );
        host.host.listView.setAdapter(host.host.tafsirAdapter);
    }

}
