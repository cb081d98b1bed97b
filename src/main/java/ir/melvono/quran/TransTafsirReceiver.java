/*
 * On any broadcast it reloads the management screen's list from the database and swaps in a new
 * adapter, choosing translations or tafsirs by the host's translationMode flag.
 */
package ir.melvono.quran;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import ir.melvono.adapter.ChildStatusAdapter;
import ir.melvono.adapter.ReciterListAdapter;

class TransTafsirReceiver extends BroadcastReceiver {
    final TransAndTafsirManagement host;

    TransTafsirReceiver(TransAndTafsirManagement host) {
        this.host = host;

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // Each mode pairs its data with its own adapter type, translations with
            // ChildStatusAdapter and tafsirs with ReciterListAdapter, matching what the delete
            // listeners rebuild.
            if (host.translationMode) {
                host.translations = host.database.getTranslations();
                host.translationAdapter = new ChildStatusAdapter(
                        host.getBaseContext(), host.translations
                );
                host.listView.setAdapter(host.translationAdapter);

            } else {
                host.tafsirs = host.database
                        .getTafsirTypesWithContent(host);
                host.tafsirAdapter = new ReciterListAdapter(
                        host.getBaseContext(), host.tafsirs
                );
                host.listView.setAdapter(host.tafsirAdapter);

            }

        } catch (Exception ex) {
            // Errors while reloading are printed and otherwise ignored.
            ex.printStackTrace();
        }

    }

}
