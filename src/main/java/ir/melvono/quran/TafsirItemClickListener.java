/*
 * Handles taps on the tafsir list of the translation and tafsir management screen. An item that is
 * not loaded starts its download through QuranDownloadManager. A loaded one asks for delete
 * confirmation, which the two tafsir delete listeners handle. Taps are acted on only when the
 * host's selectedPosition differs from the tapped position and its selectedId is 0.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import ir.melvono.util.AppPaths;

class TafsirItemClickListener implements AdapterView.OnItemClickListener {
    final TransAndTafsirManagement host;

    TafsirItemClickListener(TransAndTafsirManagement host) {
        this.host = host;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (host.selectedPosition != position && host.selectedId == 0) {
            if (!host.tafsirs.get(position).isLoaded()) {
                Intent i = new Intent(host, QuranDownloadManager.class);
                i.putExtra("ID", host.tafsirs.get(position).getSuraNumber());
                // The URL is base URL + "Exegesis/data/" + the item's sura-number value. The same
                // value is the download ID and the last folder under /NourQuran/F/.
                i.putExtra(
                        "res",
                        AppPaths.baseUrl
								+ "Exegesis/data/"
								+ host.tafsirs.get(position).getSuraNumber());
                i.putExtra("dltype", "dl_Tafsir");
                i.putExtra("dldesc", "\u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06CC\u0644 \u0647\u0627\u06CC " +
						"\u062A\u0641\u0633\u06CC\u0631");
                i.putExtra("dlpath",
                        "/NourQuran/F/"
                                + host.tafsirs.get(position).getSuraNumber());
                // dltypenumber "2" sets this apart from recitations ("1") and translations ("3").
                i.putExtra("dltypenumber", "2");
                host.startActivity(i);
            } else {
                AlertDialog alert = new AlertDialog.Builder(host).create();
                alert.setTitle(host.getResources().getString(
                        R.string.Delete));
                alert.setMessage(host.getResources().getString(
                        R.string.DeleteConfirm));
                // The position is passed along so the confirm handler deletes the same item that
                // was tapped.
                alert.setButton(DialogInterface.BUTTON_POSITIVE, host.getResources()
                        .getString(R.string.OK), new TafsirDeleteConfirmListener(this, position));
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, host
                        .getResources().getString(R.string.No), new TafsirDeleteCancelListener(this));
                alert.show();

            }
        }
    }

}
