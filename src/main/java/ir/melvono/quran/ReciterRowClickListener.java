/*
 * Handles a tap on one surah row of a reciter group. A downloaded surah gets a delete confirmation
 * dialog, and any other starts a download through QuranDownloadManager. The row's position comes
 * from its tag, written by ExpandibleListAdapter, and the recitation data is read from that
 * adapter's groups list. Before downloading, it records the surah number and reciter id on the
 * host list activity.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import ir.melvono.model.Recitation;
import ir.melvono.model.RecitationSurah;
import ir.melvono.util.AppPaths;

import java.util.Locale;

class ReciterRowClickListener implements View.OnClickListener {
    final ExpandibleListAdapter host;

    ReciterRowClickListener(ExpandibleListAdapter host) {
        this.host = host;

    }

    @Override
    public void onClick(View v) {
        // tag has the form "group|child"
        String tag = v.getTag().toString();
        // Splits at the first bar, so tag "3|11" gives group 3 and child 11. Integer.valueOf
        // throws on a malformed tag.
        int groupPosition = Integer.valueOf(tag.substring(0,
                tag.indexOf("|")));
        int childPosition = Integer.valueOf(tag.substring(tag
                .indexOf("|") + 1));
        if (((RecitationSurah) ((Recitation) host.groups.get(groupPosition)).getItems()
                .get(childPosition)).isDownloaded()) {

            AlertDialog alert = new AlertDialog.Builder(host.host).create();
            alert.setTitle(host.host.getResources().getString(
                    R.string.Delete));
            alert.setMessage(host.host.getResources().getString(
                    R.string.DeleteConfirm));
            // OK is handled by ReciterDownloadClickListener, which receives both positions. No is
            // handled by CancelClickListener.
            alert.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    host.host.getResources().getString(R.string.OK),
                    new ReciterDownloadClickListener(this, groupPosition, childPosition));
            alert.setButton(DialogInterface.BUTTON_NEGATIVE, host.host
                    .getResources().getString(R.string.No), new CancelClickListener(this));
            alert.show();

        } else {
            // Child positions are zero-based while file numbers start at 1, so child 0 is file 1.
            host.host.fileNumber = childPosition + 1;
            host.host.reciterId = ((Recitation) host.groups.get(groupPosition)).getRecordId();

            @SuppressWarnings("unused")
            String path = AppPaths.basePath
                    + ((Recitation) host.groups.get(groupPosition)).getLabel() + "/"
                    + String.format(Locale.US, "%03d", childPosition + 1) + ".zip";
            Intent i = new Intent(host.host, QuranDownloadManager.class);
            i.putExtra("ID", host.host.fileNumber);
            // The download URL is base URL + "Recitation/" + record id + "/" + file number, so
            // reciter 5, child 0 gives "Recitation/5/1".
            i.putExtra("res", AppPaths.baseUrl
                    + "Recitation/"
                    + ((Recitation) host.groups.get(groupPosition)).getRecordId() + "/"
                    + host.host.fileNumber);
            i.putExtra("dltype", "dl_Reciter");
            i.putExtra("dldesc", "\u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06CC\u0644 \u0647\u0627\u06CC \u0642\u0631\u0627\u062A");
            // The target folder is keyed by reciter id, and the file name is the bare file number.
            i.putExtra("dlpath", "/NourQuran/" + host.host.reciterId);
            i.putExtra("filename", String.valueOf(host.host.fileNumber));
            i.putExtra("dltypenumber", "1");
            host.host.startActivity(i);

        }

    }

}
