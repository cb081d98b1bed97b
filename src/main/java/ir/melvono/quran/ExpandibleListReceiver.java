/*
 * On any broadcast it reloads reciters and their surahs from the host's database and swaps in a
 * fresh adapter, keeping the list's saved view state.
 */
package ir.melvono.quran;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

class ExpandibleListReceiver extends BroadcastReceiver {
    final ExpandibleList host;

    ExpandibleListReceiver(ExpandibleList expandibleList) {
        host = expandibleList;

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            // State is captured before setAdapter, which would otherwise reset the view, and
            // restored right after.
            Parcelable state = host.expandableListView
                    .onSaveInstanceState();
            host.groups = host.database.getRecitersWithSurahs();
            host.adapter = new ExpandibleListAdapter(
                    host, host.groups, host
            );
            host.adapter.notifyDataSetChanged();
            host.expandableListView.setAdapter(host.adapter);
            host.expandableListView.onRestoreInstanceState(state);

        } catch (Exception ex) {
            // Any failure during the reload is printed and otherwise ignored.
            ex.printStackTrace();
        }

    }

}
