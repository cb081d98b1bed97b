/*
 * Deletes the translation at the remembered position by its translation id, then reloads all
 * translations from a fresh QuranDao and sets a new adapter on the host list.
 */
package ir.melvono.quran;

import android.content.DialogInterface;
import ir.melvono.adapter.ChildStatusAdapter;
import ir.melvono.database.QuranDao;

class TranslationDeleteConfirmListener implements DialogInterface.OnClickListener {
	final TranslationItemClickListener host;
    private final int position;

    TranslationDeleteConfirmListener(TranslationItemClickListener host, int position) {
		this.host = host;
        this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		QuranDao database = new QuranDao(host.host.getBaseContext());
		// The position is read against the list as it was when the dialog opened, before this
		// reload replaces it.
		database.deleteTranslation(host.host.translations.get(position).getTranslationId());
		host.host.translations = database.getTranslations();
		host.host.translationAdapter = new ChildStatusAdapter(
                host.host.getBaseContext(), host.host.translations
        );
		host.host.listView
				.setAdapter(host.host.translationAdapter);

	}

}
