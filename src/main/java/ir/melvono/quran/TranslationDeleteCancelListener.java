/*
 * No-button handler for the translation delete dialog. Its click does nothing, so the translation
 * is kept and the dialog closes.
 */
package ir.melvono.quran;

import android.content.DialogInterface;

class TranslationDeleteCancelListener implements DialogInterface.OnClickListener {
	final TranslationItemClickListener host;

	TranslationDeleteCancelListener(TranslationItemClickListener host) {
		this.host = host;

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
