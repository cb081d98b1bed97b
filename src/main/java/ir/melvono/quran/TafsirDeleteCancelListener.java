/*
 * No-button handler for the tafsir delete dialog. Its click does nothing, so the tafsir stays and
 * the dialog just closes.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class TafsirDeleteCancelListener implements DialogInterface.OnClickListener {
    final TafsirItemClickListener host;

    TafsirDeleteCancelListener(TafsirItemClickListener host) {
        this.host = host;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
