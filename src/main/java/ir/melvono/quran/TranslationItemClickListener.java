/*
 * Handles taps on the translation list. An item flagged by isSelected gets a delete confirmation,
 * and any other starts its download through QuranDownloadManager. Taps on the host's
 * selectedPosition are ignored.
 */
package ir.melvono.quran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import ir.melvono.util.AppPaths;

class TranslationItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final TransAndTafsirManagement host;

	TranslationItemClickListener(TransAndTafsirManagement host) {
		this.host = host;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (host.selectedPosition != position) {
			// Here isSelected picks between delete and download, where the tafsir handler uses
			// isLoaded. Unlike that handler, no selectedId check is made.
			if (host.translations.get(position).isSelected()) {
				AlertDialog alert = new AlertDialog.Builder(host).create();
				alert.setTitle(host.getResources().getString(
						R.string.Delete));
				alert.setMessage(host.getResources().getString(
						R.string.DeleteConfirm));
				alert.setButton(DialogInterface.BUTTON_POSITIVE, host.getResources()
						.getString(R.string.OK), new TranslationDeleteConfirmListener(this, position));
				alert.setButton( DialogInterface.BUTTON_NEGATIVE, host
						.getResources().getString(R.string.No), new TranslationDeleteCancelListener(this));
				alert.show();

			} else {
				Intent i = new Intent(host, QuranDownloadManager.class);
				i.putExtra("ID",
                        host.translations.get(position).getTranslationId());

                // The URL is base URL + "Translation/data/" + translation id. The id is also the
                // download ID and the last folder under /NourQuran/T/.
                i.putExtra(
						"res",
						AppPaths.baseUrl
								+ "Translation/data/"
								+ host.translations.get(position)
										.getTranslationId());
				i.putExtra("dltype", "dl_Translate");
				i.putExtra("dldesc", "\u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06CC\u0644 \u0647\u0627\u06CC \u062A\u0631\u062C\u0645" +
						"\u0647");
				i.putExtra("dlpath", "/NourQuran/T/"
						+ host.translations.get(position)
								.getTranslationId());
				// "3" marks translation downloads, alongside "1" for recitations and "2" for
				// tafsirs.
				i.putExtra("dltypenumber", "3");
				host.startActivity(i);
			}
		}

	}

}
